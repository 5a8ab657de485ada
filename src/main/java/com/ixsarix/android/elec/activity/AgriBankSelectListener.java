/*
 * Handles a tap on one bank option. It stores type code "4" and that bank's name on the activity,
 * calls resetBankBackgrounds, and then colours modifyLayout last so that its highlight is the one
 * that remains.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class AgriBankSelectListener implements View.OnClickListener {

    final UserAccountActivity activity;

    AgriBankSelectListener(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bankType = "4";
        this.activity.bankName = "中国农业银行";
        this.activity.resetBankBackgrounds();
        this.activity.modifyLayout.setBackgroundColor(Color.parseColor("#ff791b"));
    }
}
