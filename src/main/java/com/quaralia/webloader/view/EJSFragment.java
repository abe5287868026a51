/*
 * Builds a WebView with JavaScript on that loads model.pageUrl, so model must be set before
 * onCreateView runs. The chrome client and hideCustomView share customView and its callback.
 * Showing a full-screen view stores both, hides the WebView and adds the view to the window's
 * decor view. Hiding reverses those steps and clears both fields.
 */
package com.quaralia.webloader.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaralia.webloader.model.EJSModel;

/**
 * Shows model.pageUrl in a WebView; a full-screen view that the page asks for (a video, say) is
 * laid over the screen until hideCustomView().
 */
public class EJSFragment extends Fragment {

    public EJSModel model;

    public WebView wv;

    public View customView;

    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        wv = new WebView(getActivity());
        wv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                customViewCallback = callback;
                wv.setVisibility(View.GONE);
                decorView().addView(view);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        wv.loadUrl(model.pageUrl);
        return wv;
    }

    /**
     * Call only while a custom view is shown: otherwise customViewCallback is null and the
     * onCustomViewHidden call throws NullPointerException.
     */
    public void hideCustomView() {
        decorView().removeView(customView);
        wv.setVisibility(View.VISIBLE);
        customViewCallback.onCustomViewHidden();
        customView = null;
        customViewCallback = null;
    }

    private ViewGroup decorView() {
        return (ViewGroup) getActivity().getWindow().getDecorView();
    }
}
