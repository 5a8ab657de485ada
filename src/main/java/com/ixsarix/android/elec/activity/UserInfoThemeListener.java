package com.ixsarix.android.elec.activity;

import android.view.View;

class UserInfoThemeListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoThemeListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialogMode = 2;
        this.activity.setTheme(2131296257);
        this.activity.showPhotoOptions();
    }
}
