/*
 * Opens the option selector in mode 1. A click shows the mask and selector panel, sets
 * photoDialogShown, sets optionType to 1, then rebuilds optionList and its adapter.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RecordModifyModeOneListener implements View.OnClickListener {
	final RecordModifyActivity activity;

	RecordModifyModeOneListener(RecordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.dialogMask.setVisibility(View.VISIBLE);
		this.activity.selectorContainer.setVisibility(View.VISIBLE);
		this.activity.photoDialogShown = true;

		this.activity.optionType = 1;

		this.activity.optionList = this.activity.buildOptions();
		this.activity.setupOptionAdapter();
	}
}
