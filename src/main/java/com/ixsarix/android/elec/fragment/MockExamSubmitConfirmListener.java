package com.ixsarix.android.elec.fragment;

import android.content.DialogInterface;

/**
 * <b>功能描述：</b>确认交卷：计算成绩并提交试卷<br>
 */
class MockExamSubmitConfirmListener implements DialogInterface.OnClickListener {
	final MockExaminationFragment fragment;

	MockExamSubmitConfirmListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.calculateScore();
		fragment.submitPaper();
	}
}
