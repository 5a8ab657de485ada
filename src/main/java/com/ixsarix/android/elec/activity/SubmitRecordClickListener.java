/*
 * Submits the add-record form once validateInput passes. It first shows an indeterminate progress
 * dialog, then calls submitRecord.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class SubmitRecordClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    SubmitRecordClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	if (activity.validateInput()) {
			// The dialog is stored on the activity first so DefectSubmitResponseHandler can
			// dismiss it when the reply arrives.
			activity.progressDialog = ProgressDialog.show(activity, "",
					activity.getResources().getString(R.string.common_save), true);
			activity.submitRecord();
		}
    }
}
