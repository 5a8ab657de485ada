/*
 * WebView client that returns true for every key event, so the WebView itself never handles key
 * presses.
 */
package com.ixsarix.android.elec.activity;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HantOutWebViewClient extends WebViewClient {
    final HantOutActivity activity;

    HantOutWebViewClient(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return true;
    }
}
