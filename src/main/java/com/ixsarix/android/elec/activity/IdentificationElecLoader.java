/*
 * Runnable that loads the bundled identification_elec.html asset page into the guide WebView.
 */
package com.ixsarix.android.elec.activity;

class IdentificationElecLoader implements Runnable {
    final IdentificationGuideActivity activity;

    IdentificationElecLoader(IdentificationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.guideWebView.loadUrl("file:///android_asset/www/identification_elec.html");
    }
}
