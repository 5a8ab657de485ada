/*
 * On click, resets the exam only when mainActivity.isPass equals "1"; any other value shows a
 * short toast saying the exam is already passed and no retake is needed.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;
import android.widget.Toast;

/**
 * <b>功能描述：</b>重新考试事件监听<br>
 */
class MockExamRetakeAllowedListener implements View.OnClickListener {

	final MockExaminationFragment fragment;

	MockExamRetakeAllowedListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		if (fragment.mainActivity.isPass.equals("1")) {
			fragment.resetExam();
		} else {
			Toast.makeText(fragment.activity, "考试已通过，不需要重新考试！", Toast.LENGTH_SHORT).show();
		}
	}
}
