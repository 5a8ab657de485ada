/*
 * Opens DiscountListActivity from the user center fragment on click, with no login check. It is
 * started through the fragment, with the fragment's activity as context.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.DiscountListActivity;

class UserCenterDiscountClickListener implements View.OnClickListener {
    final UserCenterFragment fragment;

    UserCenterDiscountClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(this.fragment.activity, DiscountListActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
