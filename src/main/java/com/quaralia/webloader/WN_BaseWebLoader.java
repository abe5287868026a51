/*
 * Shows a web page inside an activity whose navigation bar is hidden. On creation it fills the
 * loader layout and adds an EJSFragment whose model is built from the launching Intent by
 * WebloaderAction.getEJSModel. Pause and resume are passed on to the fragment's web view whenever
 * one exists. The back key first leaves a full-screen custom view, then either hands the key to
 * the page script or closes the activity as usual.
 */
package com.quaralia.webloader;

import android.content.res.Configuration;
import android.os.Bundle;

import com.quaralia.frame.R;
import com.quaralia.webloader.action.WebloaderAction;
import com.quaralia.webloader.view.EJSFragment;

public class WN_BaseWebLoader extends EJSBaseActivity {

    public EJSFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNbBar().hide();
        setLayout(R.layout.frm_ejs_webloader);
        fragment = new EJSFragment();
        // The model is assigned before the transaction is committed, so it is already in place
        // when the fragment's own lifecycle starts.
        fragment.model = WebloaderAction.getEJSModel(getActivity().getIntent());
        getFragmentManager().beginTransaction().add(R.id.frgContent, fragment).commit();
        new com.quaralia.c.a().a();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // wv stays null until the fragment has built its web view, so both pause and resume check
        // it first.
        if (fragment.wv != null) {
            fragment.wv.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.selectphotos.a.a.a();
        if (fragment.wv != null) {
            fragment.wv.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newconfig) {
        super.onConfigurationChanged(newconfig);
        if (newconfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newconfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    @Override
    public void onBackPressed() {
        if (fragment.customView != null) {
            // 如果全屏的话，则需要先退出全屏
            fragment.hideCustomView();
        } else {
            // When the page asked to listen to the system back key, the activity stays open and
            // the page's onClickBackEJS function is called with '1' instead.
            if (fragment.model.isListenerSysBack) {
                fragment.wv.loadUrl("javascript:onClickBackEJS('1')");
            } else {
                super.onBackPressed();
            }
        }
    }
}
