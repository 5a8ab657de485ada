/*
 * Click listener that opens CompanyIntroductionActivity from UnionBankListActivity, passing no
 * extras and leaving the current page on the back stack.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 公司介绍单击事件
 */
class UnionBankIntroListener implements View.OnClickListener {

    final UnionBankListActivity activity;

    UnionBankIntroListener(UnionBankListActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CompanyIntroductionActivity.class);
        activity.startActivity(intent);
    }
}
