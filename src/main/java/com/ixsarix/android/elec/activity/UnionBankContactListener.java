/*
 * Click listener that opens ContactUsActivity from UnionBankListActivity, passing no extras and
 * leaving the current page on the back stack.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 联系我们单击事件
 */
class UnionBankContactListener implements View.OnClickListener {

    final UnionBankListActivity activity;

    UnionBankContactListener(UnionBankListActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ContactUsActivity.class);
        activity.startActivity(intent);
    }
}
