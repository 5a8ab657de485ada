/*
 * Opens the add-account popup and its mask on the account screen, doing nothing while popupShowing
 * says it is already open.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class AddAccountClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	AddAccountClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (!activity.popupShowing) {
			// pendingRequest 1 puts the popup in its card-type step, which the cancel and submit
			// listeners check.
			activity.pendingRequest = 1;
			activity.screenHelper.hideLoading();
			activity.popupShowing = true;
			activity.popupLayout.setVisibility(View.VISIBLE);
			activity.maskLayout.setVisibility(View.VISIBLE);
		}
	}

}
