/*
 * Loads one of four bundled HTML asset pages into the activity's web view, picked by the
 * activity's type string; as a Runnable it can be posted to run later.
 */
package com.ixsarix.android.elec.activity;

class AgreementPageLoader implements Runnable {
    final AgreementsActivtiy activity;

    AgreementPageLoader(AgreementsActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A type other than "1" to "4", including null, loads nothing and leaves the web view as
        // it was.
        if ("1".equals(activity.type)) {
            activity.webView.loadUrl("file:///android_asset/www/registerAgreement.html");
        } else if ("2".equals(activity.type)) {
            activity.webView.loadUrl("file:///android_asset/www/aboutCompany.html");
        } else if ("3".equals(activity.type)) {
            activity.webView.loadUrl("file:///android_asset/www/legalProvisions.html");
        } else if ("4".equals(activity.type)) {
            activity.webView.loadUrl("file:///android_asset/www/gongsijieshao.html");
        }

    }
}
