/*
 * Keeps navigation inside the WebView. Any URL not containing tel: is loaded in place, while tel:
 * URLs are consumed without loading. The method returns true in every case, so the default
 * handling never runs.
 */
package com.ixsarix.android.elec.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class IntendBuyWebViewClient extends WebViewClient {
    final IntendBuyActivity activity;

    IntendBuyWebViewClient(IntendBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url.indexOf("tel:") < 0) {
            view.loadUrl(url);
        }

        return true;
    }
}
