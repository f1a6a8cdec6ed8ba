/*
 * Shows a bundled local HTML page in the bridged web view that the base class provides, in place
 * of a remote address.
 */
package com.dordavia.slbnew.ui.activity;

import android.os.Bundle;

import com.dordavia.slbnew.common.H5BaseActivity;

public class TestWebActivity extends H5BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void loadUrl() {
        bridgeWebView.loadUrl("file:///android_asset/test.html");
    }
}
