/*
 * Opens InteractiveActivity with type "2" and the activity's current certCode. It matches the
 * first interactive listener except that listener passes type "1".
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class TrainAuthOpenInteractiveSecondClickListener implements View.OnClickListener {
    final TrainAndAuthenticationActivity activity;

    TrainAuthOpenInteractiveSecondClickListener(final TrainAndAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InteractiveActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("certCode", activity.certCode);
        activity.startActivity(intent);
    }
}
