package com.ixsarix.android.elec.activity;

import android.view.View;

class PurseEmptyClickListener implements View.OnClickListener {
    final MyPurseActivity activity;

    PurseEmptyClickListener(MyPurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
