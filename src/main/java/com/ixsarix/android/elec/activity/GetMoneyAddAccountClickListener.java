/*
 * Opens ElecAccountActivity from the withdrawal screen whether or not accounts already exist,
 * unlike the account field tap.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 添加账号
 *
 */
class GetMoneyAddAccountClickListener implements View.OnClickListener {

    private final UserGetMoneyActivity activity;

    GetMoneyAddAccountClickListener(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity, ElecAccountActivity.class);
        activity.startActivity(intent);
    }
}
