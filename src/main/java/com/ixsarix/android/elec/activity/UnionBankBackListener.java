/*
 * Click listener that hands a tap to UnionBankListActivity's onBackPressed, so the button acts
 * like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 返回事件
 */
class UnionBankBackListener implements View.OnClickListener {

    final UnionBankListActivity activity;

    UnionBankBackListener(UnionBankListActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
