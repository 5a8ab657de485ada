/*
 * Opens UserMoneyInfoActivity for a result with request code 31; that screen's confirm button
 * replies with result code 32 and the balance in "total".
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class PurseMoneyInfoClickListener implements View.OnClickListener {
    final UserPurseActivity activity;

    PurseMoneyInfoClickListener(UserPurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                UserMoneyInfoActivity.class);
        activity.startActivityForResult(intent, 31);
    }
}
