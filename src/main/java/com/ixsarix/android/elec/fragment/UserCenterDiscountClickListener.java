package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.DiscountListActivity;

class UserCenterDiscountClickListener implements View.OnClickListener {
    final UserCenterFragment fragment;

    UserCenterDiscountClickListener(UserCenterFragment paramUserCenterFragment) {
        this.fragment = paramUserCenterFragment;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.fragment.activity, DiscountListActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
