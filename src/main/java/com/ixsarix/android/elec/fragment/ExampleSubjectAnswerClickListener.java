/*
 * Reveals the current subject's answer when its button is tapped. The button becomes a
 * left-aligned "correct answer" label, and the answer text is filled from the subject.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

class ExampleSubjectAnswerClickListener implements View.OnClickListener {
    final ExampleSubjectFragment fragment;

    ExampleSubjectAnswerClickListener(ExampleSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.tempAnswer = "";
        this.fragment.answerButton.setText("正确答案:");
        // 3 is Gravity.LEFT.
        this.fragment.answerButton.setGravity(3);
        this.fragment.answerText.setText(this.fragment.currentSubject.getTestAnswer());
        // The remark layout is shown only for a non-empty remark; otherwise its visibility is left
        // as it was.
        if (!StringUtils.isEmpty(this.fragment.currentSubject.getRemark())) {
            this.fragment.remarkText.setText(this.fragment.currentSubject.getRemark());
            this.fragment.answerLayout.setVisibility(0);
        }
        // -16777216 is opaque black, 0xFF000000.
        this.fragment.answerButton.setTextColor(-16777216);
        this.fragment.answerButton.setBackgroundResource(R.drawable.find_pwd_btn);
    }
}
