/*
 * Back button handler. When the WebView has history, it restarts IntendBuyActivity with type 6 and
 * the original url extra, then finishes this instance, so the user returns to the start page
 * rather than stepping back one page. Without history it performs normal back navigation.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class IntendBuyBackClickListener implements View.OnClickListener {
    final IntendBuyActivity activity;

    IntendBuyBackClickListener(IntendBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.webView.canGoBack()) {
            String url = this.activity.getIntent().getStringExtra("url");
            Intent intent = new Intent(this.activity, IntendBuyActivity.class);
            intent.putExtra("type", "6");
            intent.putExtra("url", url);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.onBackPressed();
        }

    }
}
