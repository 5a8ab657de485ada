/*
 * Selection handler for one bank option. It stores bank type "5" and the bank name on the
 * activity, then clears all option highlights through resetBankBackgrounds. Only after that does
 * it colour resetLayout orange, since doing this first would let the reset wipe it.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

/**
 * 选择招商银行事件
 */
class UserAccountBankListener implements View.OnClickListener {

    final UserAccountActivity activity;

    UserAccountBankListener(UserAccountActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.bankType = "5";
        activity.bankName = "中国招商银行";
        activity.resetBankBackgrounds();
        activity.resetLayout.setBackgroundColor(Color.parseColor("#ff791b"));
    }
}
