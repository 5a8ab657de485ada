/*
 * Guards the photo options on the profile screen. Without a network it shows the network error,
 * and without loginInfo it opens LoginActivity. Only a logged-in user with a network gets the
 * photo options.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.NetworkUtils2;
import com.ixsarix.android.elec.common.ToastUtils;

class UserInfoLoginCheckListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoLoginCheckListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils2.isNetworkAvailable(this.activity)) {
            ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.msg_error_network));
        } else if (this.activity.loginInfo == null) {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
        } else {
            // Request codes 100 and 101 and dialog mode 1 are set before the dialog theme is
            // applied and showPhotoOptions runs.
            this.activity.cameraRequestCode = 100;
            this.activity.galleryRequestCode = 101;
            this.activity.dialogMode = 1;
            this.activity.setTheme(R.style.BirthdayDialogTheme);
            this.activity.showPhotoOptions();
        }
    }
}
