/*
 * Closes the fragment's exam result dialog when the attached view is clicked.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

/**
 * <b>功能描述：</b>考试结果弹窗点击关闭事件监听器<br>
 */
class MockExamDismissDialogListener implements View.OnClickListener {
	final MockExaminationFragment fragment;

	MockExamDismissDialogListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.resultDialog.dismiss();
	}
}
