package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 选择提现账号
 *
 */
class GetMoneyAccountClickListener implements View.OnClickListener {

    private final GetMoneyActivity activity;

    GetMoneyAccountClickListener(final GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.bankList != null && activity.bankList.size() > 0) {
            activity.popupShowing = true;
            activity.bankPopup.setVisibility(View.VISIBLE);
            activity.accountPopup.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(activity, ElecAccountActivity.class);
            activity.startActivity(intent);
        }
    }
}
