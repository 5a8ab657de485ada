package com.ixsarix.android.elec.fragment;

import android.content.DialogInterface;

/**
 * <b>功能描述：</b>考试结果弹窗点击关闭事件监听器<br>
 */
class MockExamDismissDialogListener implements DialogInterface.OnClickListener {
	final MockExaminationFragment fragment;

	MockExamDismissDialogListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
