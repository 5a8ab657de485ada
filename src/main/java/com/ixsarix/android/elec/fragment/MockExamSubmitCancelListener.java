package com.ixsarix.android.elec.fragment;

import android.content.DialogInterface;

/**
 * <b>功能描述：</b>取消交卷<br>
 */
class MockExamSubmitCancelListener implements DialogInterface.OnClickListener {
	final MockExaminationFragment fragment;

	MockExamSubmitCancelListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
