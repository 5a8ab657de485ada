/*
 * Runs one button that either retakes or submits. When isPass is "1", the label 重新考试 resets the
 * exam, and any other label shows the loader and submits with type 5. Other isPass values only
 * show a toast.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;
import android.widget.Toast;

/**
 * <b>功能描述：</b>提交答卷或重新考试事件监听<br>
 */
class MockExamRetakeClickListener implements View.OnClickListener {
	final MockExaminationFragment fragment;

	MockExamRetakeClickListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		if (fragment.mainActivity.isPass.equals("1")) {
			// 按钮显示重新考试时重置考试，否则提交答卷
			if ("重新考试".equals(fragment.submitButton.getText().toString())) {
				fragment.resetExam();
			} else {
				fragment.loadingHelper.show(-2);
				fragment.submitAnswer(5);
			}
		} else {
			Toast.makeText(fragment.activity, "考试已通过，不需要重新考试！", Toast.LENGTH_SHORT).show();
		}
	}
}
