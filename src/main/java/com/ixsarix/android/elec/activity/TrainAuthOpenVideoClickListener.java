/*
 * Opens ViedoListActivity with fromType "skill" and the activity's certCode, which is read when
 * the click happens.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class TrainAuthOpenVideoClickListener implements View.OnClickListener {
    final TrainAndAuthenticationActivity activity;

    TrainAuthOpenVideoClickListener(final TrainAndAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ViedoListActivity.class);
        intent.putExtra("fromType", "skill");
        intent.putExtra("certCode", activity.certCode);
        activity.startActivity(intent);
    }
}
