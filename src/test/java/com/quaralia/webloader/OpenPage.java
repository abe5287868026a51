/*
 * Prints instead of asserting. The JSON in system property params, an empty object by default,
 * becomes intent extras, and WN_BaseWebLoader is taken through create, start and resume. The bar
 * state, the model's URL and title and the last loaded URL are printed before one back press, and
 * the finishing state and last loaded URL after it.
 */
package com.quaralia.webloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaralia.webloader.action.WebloaderAction;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the calling app's part. Run it with
 * mvn -q test -Dtest=OpenPage -Dparams='{"PAGE_URL":"https://example.com/","PAGE_TITLE":"Example"}'
 */
@RunWith(RobolectricTestRunner.class)
public class OpenPage {

    @Test
    public void open() throws Exception {
        // Malformed params makes the JSONObject constructor throw JSONException, so the run fails
        // before anything is launched.
        Intent intent = WebloaderAction.putIntentExtra(new JSONObject(System.getProperty("params", "{}")),
                new Intent(RuntimeEnvironment.getApplication(), WN_BaseWebLoader.class));
        WN_BaseWebLoader activity = Robolectric.buildActivity(WN_BaseWebLoader.class, intent).setup().get();
        System.out.println("bar shows: " + activity.getNbBar().isShowing());
        System.out.println("model url: " + activity.fragment.model.pageUrl);
        System.out.println("model title: " + activity.fragment.model.pageTitle);
        System.out.println("web view loaded: " + shadowOf(activity.fragment.wv).getLastLoadedUrl());
        activity.onBackPressed();
        System.out.println("after back, screen closed: " + activity.isFinishing());
        System.out.println("after back, web view loaded last: " + shadowOf(activity.fragment.wv).getLastLoadedUrl());
    }
}
