package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * Submit button click that defers entirely to exitExam.
 */
class ExamSubmitListener implements View.OnClickListener {
    final ExamFragmentMainActivity activity;

    ExamSubmitListener(ExamFragmentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitExam();
    }
}
