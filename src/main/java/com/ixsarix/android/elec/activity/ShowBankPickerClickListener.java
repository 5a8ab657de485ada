/*
 * Moves the add-account popup from its card-type row to the branch row.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ShowBankPickerClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	ShowBankPickerClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Setting pendingRequest to 2 makes the cancel and submit listeners treat the next click
		// as leaving this picker step.
		activity.pendingRequest = 2;
		activity.cardTypeRow.setVisibility(View.GONE);
		activity.branchRow.setVisibility(View.VISIBLE);
	}

}
