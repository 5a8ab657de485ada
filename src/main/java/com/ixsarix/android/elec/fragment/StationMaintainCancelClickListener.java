package com.ixsarix.android.elec.fragment;

import android.view.View;

class StationMaintainCancelClickListener
        implements View.OnClickListener {
    final StationMaintainFragment fragment;

    StationMaintainCancelClickListener(StationMaintainFragment paramStationMaintainFragment) {
        this.fragment = paramStationMaintainFragment;
    }

    @Override
    public void onClick(View paramView) {
        this.fragment.editDialog.cancel();
    }
}
