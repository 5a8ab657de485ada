/*
 * Submit button handler. After validateInputs passes, it shows a loading dialog and sets
 * pendingRequest to 2 so the response path saves state and closes the screen on success. It then
 * sends the front and back file ids as one string.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;

class CustomIdentificationSubmitListener implements View.OnClickListener {

	final CustomIdentificationActivity activity;

	CustomIdentificationSubmitListener(
			final CustomIdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		if (!activity.validateInputs()) {
			return;
		}

		activity.progressDialog = ProgressDialog.show(activity, "", activity
				.getResources().getString(R.string.loading), true);
		activity.pendingRequest = 2;
		// The ids are joined as "front,back", so ids a1 and b2 give "a1,b2".
		String imageIds = activity.frontFileId.concat(",").concat(
				activity.backFileId);
		try {
			AccountApi.submitAuthentication(activity.loginInfo,
					activity.userType, imageIds, "",
					activity.licenseFileId, activity.attorneyFileId,
					activity.uploadHandler);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
