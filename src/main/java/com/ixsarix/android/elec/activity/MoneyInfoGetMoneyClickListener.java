/*
 * Opens UserGetMoneyActivity for a result with request code 33, passing the current balance string
 * as the "total" extra; the reply returns to UserMoneyInfoActivity's result callback.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class MoneyInfoGetMoneyClickListener implements View.OnClickListener {
    final UserMoneyInfoActivity activity;

    MoneyInfoGetMoneyClickListener(UserMoneyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                UserGetMoneyActivity.class);
        intent.putExtra("total", activity.balance);
        activity.startActivityForResult(intent, 33);
    }
}
