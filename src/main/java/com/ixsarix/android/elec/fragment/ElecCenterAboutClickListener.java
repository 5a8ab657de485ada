/*
 * Opens AboutActivity from the center fragment on click, with no login check. The fragment's
 * activity is the context and the fragment itself starts it.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.AboutActivity;

class ElecCenterAboutClickListener implements View.OnClickListener {
    final ElecCenterFragment fragment;

    ElecCenterAboutClickListener(ElecCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(this.fragment.activity, AboutActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
