/*
 * Starts an appraisal submission when the submit button is clicked. The activity's isSubmitted
 * flag is set before any work, so repeated taps while the request runs start nothing new.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class AppraiseSubmitClickListener implements View.OnClickListener {
	final AppraiseActivity activity;

	AppraiseSubmitClickListener(AppraiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.isSubmitted) {
			activity.isSubmitted = true;
			// Default scores are filled before the progress dialog opens and the request is sent,
			// so unanswered ratings still carry a value in the submission.
			activity.fillDefaultScores();
			// The dialog is indeterminate and is kept in the activity's field, so whatever handles
			// the response can dismiss it.
			activity.progressDialog = ProgressDialog.show(activity, "", this.activity
					.getResources().getString(R.string.submitting_appraise), true);
			activity.submitAppraise();
		}
	}
}
