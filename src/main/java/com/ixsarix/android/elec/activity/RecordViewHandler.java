/*
 * Reacts only to message 1, which RecordViewThread sends after loading. It dismisses the progress
 * dialog, then shows the record when result is 1 and otherwise toasts remark.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.ToastUtils;

class RecordViewHandler extends Handler {

	final RecordViewActivity activity;

	RecordViewHandler(RecordViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.progressDialog.dismiss();
			if (activity.result.intValue() == 1) {
				activity.showBugInfo();
			} else {
				ToastUtils.show(activity, activity.remark);
			}
		}
	}
}
