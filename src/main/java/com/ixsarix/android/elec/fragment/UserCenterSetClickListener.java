package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.SetActivity;

class UserCenterSetClickListener implements View.OnClickListener {
    final UserCenterFragment fragment;

    UserCenterSetClickListener(UserCenterFragment paramUserCenterFragment) {
        this.fragment = paramUserCenterFragment;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.fragment.activity, SetActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
