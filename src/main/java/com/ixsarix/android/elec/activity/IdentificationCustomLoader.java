/*
 * Runnable that loads the bundled identification_custom.html asset page into the guide WebView.
 */
package com.ixsarix.android.elec.activity;

class IdentificationCustomLoader implements Runnable {
    final IdentificationGuideActivity activity;

    IdentificationCustomLoader(IdentificationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.guideWebView.loadUrl("file:///android_asset/www/identification_custom.html");
    }
}
