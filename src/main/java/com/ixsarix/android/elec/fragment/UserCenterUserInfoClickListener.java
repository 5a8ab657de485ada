/*
 * Opens UserInfoActivity for a logged-in user. When loginInfo is null, it instead shows a toast
 * asking the user to log in first and opens LoginActivity.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.LoginActivity;
import com.ixsarix.android.elec.activity.UserInfoActivity;
import com.ixsarix.android.elec.common.ToastUtils;

class UserCenterUserInfoClickListener implements View.OnClickListener {
    final UserCenterFragment fragment;

    UserCenterUserInfoClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.loginInfo == null) {
            ToastUtils.show(this.fragment.activity, "您尚未登录，请先登录");
            Intent localIntent = new Intent(this.fragment.activity, LoginActivity.class);
            this.fragment.startActivity(localIntent);
            return;
        }
        Intent localIntent = new Intent(this.fragment.activity, UserInfoActivity.class);
        // Started for a result from the hosting activity, not the fragment, so the reply under
        // request code 25 goes to that activity's onActivityResult.
        this.fragment.activity.startActivityForResult(localIntent, 25);
    }
}
