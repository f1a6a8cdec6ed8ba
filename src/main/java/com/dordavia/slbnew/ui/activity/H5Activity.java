/*
 * Loads the URL passed in the launching intent into the bridge web view, and hides the header only
 * when the intent sets the show-head extra to false; otherwise the header shows by default.
 */
package com.dordavia.slbnew.ui.activity;

import com.dordavia.slbnew.common.H5BaseActivity;

public class H5Activity extends H5BaseActivity {

    @Override
    public void loadUrl() {
        String url = getIntent().getStringExtra(H5URL);
        boolean isShowHead = getIntent().getBooleanExtra(IS_SHOW_ANDROID_HEAD, true);
        if (!isShowHead) {
            setHeadViewDisable();
        }
        if (bridgeWebView != null) {
            bridgeWebView.loadUrl(url);
        }
    }

}
