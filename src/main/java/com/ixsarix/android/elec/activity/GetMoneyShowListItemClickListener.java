package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 弹出框显示提现列表
 *
 */
class GetMoneyShowListItemClickListener implements AdapterView.OnItemClickListener {

    private final GetMoneyActivity activity;

    GetMoneyShowListItemClickListener(final GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                                final int position, final long id) {
        activity.popupShowing = true;
        activity.bankPopup.setVisibility(View.VISIBLE);
        activity.accountPopup.setVisibility(View.VISIBLE);
    }
}
