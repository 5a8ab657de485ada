/*
 * Sends the service list screen's button click to the activity's handleBack.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ServiceTypeListButtonListener implements View.OnClickListener {
	final ServiceTypeListActivity activity;

	ServiceTypeListButtonListener(ServiceTypeListActivity serviceTypeListActivity) {
		this.activity = serviceTypeListActivity;
	}

	@Override
	public void onClick(View view) {
		activity.handleBack();
	}
}
