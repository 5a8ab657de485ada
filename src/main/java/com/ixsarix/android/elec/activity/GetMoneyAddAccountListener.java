/*
 * Opens UserAccountActivity for a result, so its answer comes back to the withdrawal activity
 * tagged with request code 29.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class GetMoneyAddAccountListener implements View.OnClickListener {

    final UserGetMoneyActivity activity;

    GetMoneyAddAccountListener(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, UserAccountActivity.class);
        this.activity.startActivityForResult(intent, 29);
    }
}
