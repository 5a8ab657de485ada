package com.ixsarix.android.elec.fragment;

import android.view.View;

// 下一题
class NextSubjectListener implements View.OnClickListener {
    final ExampleSubjectFragment fragment;

    NextSubjectListener(ExampleSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.switchSubject(1);
    }
}
