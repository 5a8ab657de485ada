package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class PurseMoneyInfoClickListener implements View.OnClickListener {
    final MyPurseActivity activity;

    PurseMoneyInfoClickListener(MyPurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                MyMoneyInfoActivity.class);
        activity.startActivityForResult(intent, 31);
    }
}
