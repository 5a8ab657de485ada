/*
 * Handles any button press on the dialog. A status of -10 shows the generic error toast; any other
 * status sets the main activity's zeroValue to 0.
 */
package com.ixsarix.android.elec.fragment;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

/**
 * <b>功能描述：</b>考试获取题目失败提示对话框点击监听器<br>
 */
class MockExamRetryDialogListener implements DialogInterface.OnClickListener {
	final MockExaminationFragment fragment;

	MockExamRetryDialogListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.status == -10) {
			Toast.makeText(fragment.activity, R.string.error_unknown, Toast.LENGTH_SHORT).show();
		} else {
			// 清零考试剩余时间
			fragment.mainActivity.zeroValue = 0;
		}
	}
}
