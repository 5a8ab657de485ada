/*
 * Click listener that makes its view act as the back key of MyIntegralInfoActivity by calling
 * onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class IntegralInfoBackClickListener implements View.OnClickListener {
    final MyIntegralInfoActivity activity;

    IntegralInfoBackClickListener(MyIntegralInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
