/*
 * Submits the process result once check() passes, showing a loading dialog first; if check() fails
 * nothing else happens here.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class ProcessResultSubmitListener implements View.OnClickListener {

	final ProcessResultActivity activity;

	ProcessResultSubmitListener(ProcessResultActivity prActivity) {
		activity = prActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.check()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.loading), true);
			activity.submitResult();
		}
	}

}
