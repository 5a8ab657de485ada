package com.ixsarix.android.elec.fragment;

import android.view.View;

// 上一题
class PreviousSubjectListener implements View.OnClickListener {
    final ExampleSubjectFragment fragment;

    PreviousSubjectListener(ExampleSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.switchSubject(-1);
    }
}
