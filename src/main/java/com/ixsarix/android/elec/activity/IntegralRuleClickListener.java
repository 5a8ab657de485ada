/*
 * Click handler that opens IntegralRuleActivity from the integral screen through an explicit
 * intent with no extras.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class IntegralRuleClickListener implements View.OnClickListener {
    final IntegralActivity activity;

    IntegralRuleClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, IntegralRuleActivity.class);
        this.activity.startActivity(intent);
    }
}
