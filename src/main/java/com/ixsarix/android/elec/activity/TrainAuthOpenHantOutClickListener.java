/*
 * Opens HantOutActivity, passing the activity's certCode as cardType along with its skillType.
 * Both are read at the moment of the click.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class TrainAuthOpenHantOutClickListener implements View.OnClickListener {
    final TrainAndAuthenticationActivity activity;

    TrainAuthOpenHantOutClickListener(final TrainAndAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HantOutActivity.class);
        intent.putExtra("cardType", activity.certCode);
        intent.putExtra("skillType", activity.skillType);
        activity.startActivity(intent);
    }
}
