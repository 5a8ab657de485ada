/*
 * Validates the form on click. If it passes, shows an indeterminate progress dialog kept on the
 * activity and starts a background thread running RecordModifySubmitTask; invalid input starts
 * nothing.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class RecordModifySubmitListener implements View.OnClickListener {
	final RecordModifyActivity activity;

	RecordModifySubmitListener(RecordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.validateInput()) {
			String content = this.activity.getResources().getString(
					R.string.toast_msg_submitting);
			this.activity.progressDialog = ProgressDialog.show(
					this.activity, "", content, true);
			new Thread(new RecordModifySubmitTask(this)).start();
		}
	}
}
