/*
 * Handles the retake button in the result dialog: it sets typeExam to 2 and finished to true,
 * shows the tool bar and closes the dialog. It then relabels the submit button with the exact text
 * that MockExamRetakeClickListener checks to choose reset over submit.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.ixsarix.android.elec.R;

/**
 * <b>功能描述：</b>考试结果弹窗中的重新考试按钮点击事件监听器<br>
 */
class MockExamResetListener implements View.OnClickListener {
	final MockExaminationFragment fragment;

	MockExamResetListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.mainActivity.typeExam = 2;
		fragment.mainActivity.finished = true;
		fragment.examToolLayout = (LinearLayout) fragment.activity.findViewById(R.id.tool_layout);
		fragment.examToolLayout.setVisibility(View.VISIBLE);
		fragment.resultDialog.dismiss();
		// 处理重考按钮显示
		fragment.submitButton.setText("重新考试");
	}
}
