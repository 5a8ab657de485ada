/*
 * Confirm button of UserMoneyInfoActivity: it puts the current balance in the "total" extra, sets
 * result code 32 and finishes, so the balance reaches the activity that started it for a result.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class MoneyInfoConfirmClickListener implements View.OnClickListener {
    final UserMoneyInfoActivity activity;

    MoneyInfoConfirmClickListener(UserMoneyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("total", activity.balance);
        activity.setResult(32, intent);
        activity.finish();
    }
}
