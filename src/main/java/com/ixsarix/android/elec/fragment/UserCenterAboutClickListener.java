/*
 * Opens AboutActivity from the user center fragment on click, without a login check. The
 * fragment's activity is the context and the fragment itself starts it.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.AboutActivity;

class UserCenterAboutClickListener implements View.OnClickListener {
    final UserCenterFragment fragment;

    UserCenterAboutClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(this.fragment.activity, AboutActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
