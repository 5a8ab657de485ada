/*
 * Click handler that opens MyIntegralInfoActivity from the integral screen through an explicit
 * intent that carries no extras.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class IntegralMyInfoClickListener implements View.OnClickListener {
    final IntegralActivity activity;

    IntegralMyInfoClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MyIntegralInfoActivity.class);
        this.activity.startActivity(intent);
    }
}
