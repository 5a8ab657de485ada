package com.ixsarix.android.elec.fragment;

import android.view.View;

// 踩或取消踩
class ExampleSubjectStepClickListener implements View.OnClickListener {
    final ExampleSubjectFragment fragment;

    ExampleSubjectStepClickListener(ExampleSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleStep();
    }
}
