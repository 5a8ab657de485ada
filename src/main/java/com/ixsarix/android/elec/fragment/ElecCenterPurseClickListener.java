package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.MyPurseActivity;

class ElecCenterPurseClickListener implements View.OnClickListener {
    final ElecCenterFragment fragment;

    ElecCenterPurseClickListener(ElecCenterFragment paramElecCenterFragment) {
        this.fragment = paramElecCenterFragment;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.fragment.activity, MyPurseActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
