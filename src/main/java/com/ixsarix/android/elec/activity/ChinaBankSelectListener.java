/*
 * Handles a tap on one bank option. It stores type code "1" and its bank name, which
 * UserAccountSaveListener later copies into a new Bank. It then resets the backgrounds and
 * highlights bindCardLayout.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class ChinaBankSelectListener implements View.OnClickListener {

    final UserAccountActivity activity;

    ChinaBankSelectListener(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bankType = "1";
        this.activity.bankName = "中国银行";
        this.activity.resetBankBackgrounds();
        this.activity.bindCardLayout.setBackgroundColor(Color.parseColor("#ff791b"));
    }
}
