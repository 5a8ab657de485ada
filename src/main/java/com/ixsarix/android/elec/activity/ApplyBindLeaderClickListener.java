/*
 * On click, shows an indeterminate loading dialog stored in the activity's progressDialog field,
 * then starts a new thread that runs SendMessageRunnable given this listener.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class ApplyBindLeaderClickListener implements View.OnClickListener {

	final ApplyBindLeaderActivity activity;

	ApplyBindLeaderClickListener(ApplyBindLeaderActivity acActivity) {
		this.activity = acActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.progressDialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.loading), true);
		new Thread(new SendMessageRunnable(this)).start();
	}

}
