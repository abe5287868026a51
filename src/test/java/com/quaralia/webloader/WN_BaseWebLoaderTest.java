/*
 * Robolectric checks of WN_BaseWebLoader through the fragment it hosts. start sends only the page
 * URL and the isListenerSysBack flag, and setup drives create, start and resume. The tests then
 * look at the hidden bar, the fragment placed in frgContent, the WebView's settings and loads, the
 * order back presses are handled in, pause and resume reaching the WebView, and whether an
 * orientation change keeps the same activity and WebView.
 */
package com.quaralia.webloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.quaralia.frame.R;
import com.quaralia.webloader.action.WebloaderAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WN_BaseWebLoaderTest {

    private static final String URL = "https://example.com/page";

    private static ActivityController<WN_BaseWebLoader> start(boolean listenSysBack) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WN_BaseWebLoader.class)
                .putExtra(WebloaderAction.PAGE_URL, URL)
                .putExtra("isListenerSysBack", listenSysBack);
        return Robolectric.buildActivity(WN_BaseWebLoader.class, intent).setup();
    }

    @Test
    public void opensThePageWithoutTheBar() {
        WN_BaseWebLoader activity = start(false).get();
        // With only the URL and the back flag sent, the bar is expected to be hidden.
        assertFalse(activity.getNbBar().isShowing());
        assertSame(activity.fragment, activity.getFragmentManager().findFragmentById(R.id.frgContent));
        assertEquals(URL, activity.fragment.model.pageUrl);
        assertTrue(activity.fragment.wv.getSettings().getJavaScriptEnabled());
        assertEquals(URL, shadowOf(activity.fragment.wv).getLastLoadedUrl());
    }

    @Test
    public void backLeavesFullScreenThenGoesToPageOrCloses() {
        WN_BaseWebLoader activity = start(false).get();
        View video = new View(activity);
        boolean[] hidden = {false};
        // Calls the registered chrome client directly, as a page asking for full screen would; the
        // lambda implements CustomViewCallback and records that onCustomViewHidden ran.
        shadowOf(activity.fragment.wv).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        // The first back only leaves full screen: the view is detached, the callback fires,
        // customView is cleared and the screen stays open. The second back, with nothing shown,
        // finishes the screen.
        activity.onBackPressed();
        assertTrue(hidden[0]);
        assertNull(video.getParent());
        assertNull(activity.fragment.customView);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // With isListenerSysBack true, back is handed to the page by loading
        // javascript:onClickBackEJS('1'), and the screen stays open.
        WN_BaseWebLoader listening = start(true).get();
        listening.onBackPressed();
        assertEquals("javascript:onClickBackEJS('1')", shadowOf(listening.fragment.wv).getLastLoadedUrl());
        assertFalse(listening.isFinishing());
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        ActivityController<WN_BaseWebLoader> controller = start(false);
        // setup has already resumed the activity, so the WebView's onResume is expected before any
        // pause.
        assertTrue(shadowOf(controller.get().fragment.wv).wasOnResumeCalled());
        controller.pause();
        assertTrue(shadowOf(controller.get().fragment.wv).wasOnPauseCalled());
    }

    @Test
    public void turningKeepsTheScreenAndPage() {
        ActivityController<WN_BaseWebLoader> controller = start(false);
        WN_BaseWebLoader activity = controller.get();
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity unless the activity handles the change
        // itself; getting the same instance and the same WebView in frgContent means the turn is
        // handled in place.
        controller.configurationChange(turned);
        assertSame(activity, controller.get());
        assertSame(activity.fragment.wv, ((ViewGroup) activity.findViewById(R.id.frgContent)).getChildAt(0));
    }
}
