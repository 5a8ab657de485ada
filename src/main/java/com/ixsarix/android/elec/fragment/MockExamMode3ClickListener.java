/*
 * On click, shows the fragment's loading indicator with argument -2, then calls submitAnswer with
 * type 3.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

/**
 * <b>功能描述：</b>提交答卷（类型3）事件监听<br>
 */
class MockExamMode3ClickListener implements View.OnClickListener {

	final MockExaminationFragment fragment;

	MockExamMode3ClickListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.loadingHelper.show(-2);
		fragment.submitAnswer(3);
	}
}
