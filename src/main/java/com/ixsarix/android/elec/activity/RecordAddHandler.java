/*
 * Handler for the add-record screen. Message 1 only dismisses the progress dialog. Message 2
 * closes the screen with result code 57 when submitResult is 1, then dismisses the dialog and
 * toasts resultMessage.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RecordAddHandler extends Handler {
    final RecordAddActivity activity;

    RecordAddHandler(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.progressDialog.dismiss();
		} else if (msg.what == 2) {
			// The null check guards the unboxing; any other value keeps the screen open while the
			// toast still shows.
			if (activity.submitResult != null && 1 == activity.submitResult) {
				activity.setResult(57);
				activity.finish();
			}
			activity.progressDialog.dismiss();
			Toast.makeText(activity, activity.resultMessage, Toast.LENGTH_SHORT).show();
		}
	}
}
