/*
 * Opens the same options dialog in mode 2. dialogMode is set and the theme applied before
 * showPhotoOptions, without the network and login checks that mode 1 uses.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

class UserInfoThemeListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoThemeListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialogMode = 2;
        this.activity.setTheme(R.style.BirthdayDialogTheme);
        this.activity.showPhotoOptions();
    }
}
