/*
 * Back button handler for the rules screen that hands off to the activity's standard back
 * navigation.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class IntegralRuleBackClickListener implements View.OnClickListener {
    final IntegralRuleActivity activity;

    IntegralRuleBackClickListener(IntegralRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
