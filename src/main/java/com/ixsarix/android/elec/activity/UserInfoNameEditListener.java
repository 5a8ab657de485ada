/*
 * Opens UserInfoEditActivity for a result with request code 17, passing the field label (the
 * Chinese word for name) as the "name" extra.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserInfoNameEditListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoNameEditListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, UserInfoEditActivity.class);
        intent.putExtra("name", "姓名");
        this.activity.startActivityForResult(intent, 17);
    }
}
