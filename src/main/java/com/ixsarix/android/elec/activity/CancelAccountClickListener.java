/*
 * Steps the add-account popup back once per click, based on pendingRequest.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class CancelAccountClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	CancelAccountClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// In the card-type step (1) it hides the popup and mask and shows the list result view
		// again unless the last load gave 1. In the picker step it returns to the card-type row.
		if (activity.pendingRequest == 1) {
			activity.maskLayout.setVisibility(View.GONE);
			activity.popupLayout.setVisibility(View.GONE);
			if (activity.resultCode != 1) {
				activity.screenHelper.showResult(activity.resultCode);
			}
		} else {
			activity.pendingRequest = 1;
			activity.branchRow.setVisibility(View.GONE);
			activity.cardTypeRow.setVisibility(View.VISIBLE);
		}
	}

}
