/*
 * Drives the exam countdown: each message from the timer thread takes one second off zeroValue and
 * refreshes the timer text until it runs out.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.TimeFormatUtils;
import com.ixsarix.android.elec.fragment.MockExaminationFragment;

class ExamCountdownHandler extends Handler {
	final ExamFragmentMainActivity activity;

	ExamCountdownHandler(ExamFragmentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// The decrement comes first, so a value of 1 drops to 0 and submits at once instead of
		// showing 0.
		this.activity.zeroValue--;
		if (this.activity.zeroValue > 0) {
			this.activity.timerView.setText(TimeFormatUtils
					.format(this.activity.zeroValue));
		} else {
			// time is up: stop the ticking thread and hand in the paper
			this.activity.timerThread.setStopRequested(true);
			this.activity.typeMock = 1;
			// The cast needs the current fragment to be a MockExaminationFragment; the score is
			// computed before the paper is submitted.
			MockExaminationFragment mockFragment = (MockExaminationFragment) this.activity.currentFragment;
			mockFragment.calculateScore();
			mockFragment.submitPaper();
		}
	}
}
