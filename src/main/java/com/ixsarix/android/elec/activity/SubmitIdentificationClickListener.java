/*
 * Sends the identification data once validateInputs passes. It shows a progress dialog, sets
 * uploadTarget to 2 so the reply handler saves the login state and finishes, builds
 * comma-separated id lists, and calls submitAuthentication with uploadStatusHandler.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;

class SubmitIdentificationClickListener implements View.OnClickListener {

	final ElecIdentificationActivity activity;

	SubmitIdentificationClickListener(ElecIdentificationActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (!activity.validateInputs()) {
			return;
		}

		activity.progressDialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.waitingResponse), true);

		activity.uploadTarget = 2;
		String idFileIds = "";
		// The two ID file ids are joined in front-then-back order. For example, front "a" and back
		// "b" give "a,b".
		idFileIds = idFileIds.concat(activity.frontFileId).concat(",").concat(activity.backFileId);

		// Each non-empty certificate id adds itself and a comma, and the trailing comma is then
		// cut. For example, c1 and c3 give "c1,c3". At least one certificate id must be set for
		// the cut to work.
		String certFileIds = "";
		if (!StringUtils.isEmpty(activity.certFileId1)) {
			certFileIds += activity.certFileId1.concat(",");
		}
		if (!StringUtils.isEmpty(activity.certFileId2)) {
			certFileIds += activity.certFileId2.concat(",");
		}
		if (!StringUtils.isEmpty(activity.certFileId3)) {
			certFileIds += activity.certFileId3.concat(",");
		}
		if (!StringUtils.isEmpty(activity.certFileId4)) {
			certFileIds += activity.certFileId4.concat(",");
		}
		certFileIds = certFileIds.substring(0, certFileIds.length() - 1);

		try {
			// The two empty string arguments are passed as they are. Any exception from the call
			// is only printed, and the progress dialog stays open.
			AccountApi.submitAuthentication(activity.loginInfo, "0", idFileIds, certFileIds, "", "", activity.uploadStatusHandler);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
