/*
 * Any row tap reopens the bank selection panel and its mask and marks the panel as shown; the
 * tapped position and id are not used.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 弹出框显示提现列表
 *
 */
class GetMoneyShowListItemClickListener implements AdapterView.OnItemClickListener {

    private final UserGetMoneyActivity activity;

    GetMoneyShowListItemClickListener(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                                final int position, final long id) {
        activity.isPanelShown = true;
        activity.bankPanel.setVisibility(View.VISIBLE);
        activity.bankPanelMask.setVisibility(View.VISIBLE);
    }
}
