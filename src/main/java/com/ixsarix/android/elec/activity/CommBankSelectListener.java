/*
 * Handles a tap on one bank option. It stores type code "3" and its bank name, which
 * UserAccountSaveListener later copies into a new Bank. It then resets the backgrounds and
 * highlights changePwdLayout.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class CommBankSelectListener implements View.OnClickListener {

    final UserAccountActivity activity;

    CommBankSelectListener(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bankType = "3";
        this.activity.bankName = "中国交通银行";
        this.activity.resetBankBackgrounds();
        this.activity.changePwdLayout.setBackgroundColor(Color.parseColor("#ff791b"));
    }
}
