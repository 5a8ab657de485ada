package com.ixsarix.android.elec.fragment;

import android.view.View;

// 点赞或取消点赞
class ExampleSubjectLikeClickListener implements View.OnClickListener {
    final ExampleSubjectFragment fragment;

    ExampleSubjectLikeClickListener(ExampleSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleLike();
    }
}
