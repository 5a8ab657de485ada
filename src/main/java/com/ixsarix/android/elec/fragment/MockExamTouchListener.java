/*
 * Closes the answer card popup if it is showing and reports the touch as consumed; otherwise it
 * returns false so the view handles the touch normally.
 */
package com.ixsarix.android.elec.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * <b>功能描述：</b>触摸时关闭题卡弹窗的事件监听器<br>
 */
class MockExamTouchListener implements View.OnTouchListener {
	final MockExaminationFragment fragment;

	MockExamTouchListener(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		if (fragment.answerCardPopup != null && fragment.answerCardPopup.isShowing()) {
			fragment.answerCardPopup.dismiss();
			handled = true;
		}
		return handled;
	}
}
