/*
 * Shows a web page in the inherited bridge web view, using the URL that newInstance stores in the
 * fragment arguments under a fixed key.
 */
package com.dordavia.slbnew.ui.fragment;

import android.os.Bundle;

import com.dordavia.slbnew.common.H5BaseFragment;

public class H5Fragment extends H5BaseFragment {
    private static String EXTRA_KEY_URL = "EXTRA_KEY_URL";

    public static H5Fragment newInstance(String url) {
        H5Fragment fragment = new H5Fragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadUrl() {
        // The fragment must be created through newInstance so that the arguments hold the URL.
        String loadUrl = getArguments().getString(EXTRA_KEY_URL);
        bridgeWebView.loadUrl(loadUrl);
    }
}
