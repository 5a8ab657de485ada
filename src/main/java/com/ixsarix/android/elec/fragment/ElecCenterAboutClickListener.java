package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.AboutActivity;

class ElecCenterAboutClickListener implements View.OnClickListener {
    final ElecCenterFragment fragment;

    ElecCenterAboutClickListener(ElecCenterFragment paramElecCenterFragment) {
        this.fragment = paramElecCenterFragment;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.fragment.activity, AboutActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
