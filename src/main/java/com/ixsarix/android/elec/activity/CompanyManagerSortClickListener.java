/*
 * Click handler that stores an indeterminate loading dialog on the activity and only then starts
 * CompanyManagerSortLoadThread, because the handler that runs after the thread dismisses that same
 * dialog.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class CompanyManagerSortClickListener implements View.OnClickListener {

	final CompanyManagerSortActivity activity;

	CompanyManagerSortClickListener(final CompanyManagerSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.progressDialog = ProgressDialog.show(activity, "", activity
				.getResources().getString(R.string.loading), true);
		new CompanyManagerSortLoadThread(this).start();
	}

}
