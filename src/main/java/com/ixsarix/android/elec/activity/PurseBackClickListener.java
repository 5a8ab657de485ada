package com.ixsarix.android.elec.activity;

import android.view.View;

class PurseBackClickListener implements View.OnClickListener {
    final MyPurseActivity activity;

    PurseBackClickListener(MyPurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
