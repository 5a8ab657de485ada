/*
 * Handles a tap on one bank option. It stores type code "2" and its bank name, which
 * UserAccountSaveListener later copies into a new Bank. It then resets the backgrounds and
 * highlights accountLayout.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class CcbBankSelectListener implements View.OnClickListener {

    final UserAccountActivity activity;

    CcbBankSelectListener(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bankType = "2";
        this.activity.bankName = "中国建设银行";
        this.activity.resetBankBackgrounds();
        this.activity.accountLayout.setBackgroundColor(Color.parseColor("#ff791b"));
    }
}
