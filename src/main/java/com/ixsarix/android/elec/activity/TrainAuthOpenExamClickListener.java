/*
 * Opens ExamFragmentMainActivity with fixed menuType, inType and errorType extras and the
 * activity's certCode as cardType. certCode is read at click time, so later changes to it are
 * picked up.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class TrainAuthOpenExamClickListener implements View.OnClickListener {
    final TrainAndAuthenticationActivity activity;

    TrainAuthOpenExamClickListener(final TrainAndAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ExamFragmentMainActivity.class);
        intent.putExtra("menuType", "exampleMain");
        intent.putExtra("inType", "exampleFragment");
        intent.putExtra("errorType", "1");
        intent.putExtra("cardType", activity.certCode);
        activity.startActivity(intent);
    }
}
