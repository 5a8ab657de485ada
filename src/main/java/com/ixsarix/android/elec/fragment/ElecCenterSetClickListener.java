/*
 * Opens SetActivity from the center fragment on click, without a login check. It is started
 * through the fragment, with the fragment's activity as context.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.SetActivity;

class ElecCenterSetClickListener implements View.OnClickListener {
    final ElecCenterFragment fragment;

    ElecCenterSetClickListener(ElecCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(this.fragment.activity, SetActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
