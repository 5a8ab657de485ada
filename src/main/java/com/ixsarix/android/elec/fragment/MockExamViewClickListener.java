/*
 * On click, calls showAnswerCard with the activity's layout_examination_main view.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

import com.ixsarix.android.elec.R;

/**
 * <b>功能描述：</b>题卡点击事件监听器<br>
 */
class MockExamViewClickListener implements View.OnClickListener {
	final MockExaminationFragment fragment;

	MockExamViewClickListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		// 显示题卡界面
		fragment.showAnswerCard(fragment.activity.findViewById(R.id.layout_examination_main));
	}
}
