package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

class RecordModifySubmitListener implements View.OnClickListener {
	final RecordModifyActivity activity;

	RecordModifySubmitListener(RecordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.validateInput()) {
			String content = this.activity.getResources().getString(
					2131558811);
			this.activity.progressDialog = ProgressDialog.show(
					this.activity, "", content, true);
			new Thread(new RecordModifySubmitTask(this)).start();
		}
	}
}
