/*
 * Thin wrappers over Activity: getNbBar returns the action bar, setLayout sets the content view
 * and getActivity returns this instance.
 */
package com.quaralia.webloader;

import android.app.ActionBar;
import android.app.Activity;

/**
 * The base of the web-loader screens: its navigation bar is the activity's action bar.
 */
public class EJSBaseActivity extends Activity {

    public ActionBar getNbBar() {
        return getActionBar();
    }

    public void setLayout(int layoutId) {
        setContentView(layoutId);
    }

    public Activity getActivity() {
        return this;
    }
}
