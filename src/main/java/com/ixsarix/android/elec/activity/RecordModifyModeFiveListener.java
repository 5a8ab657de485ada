/*
 * Opens the option selector in mode 5. A click shows the mask and selector panel, sets
 * photoDialogShown, sets optionType to 5, then rebuilds optionList and its adapter.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RecordModifyModeFiveListener implements View.OnClickListener {
	final RecordModifyActivity activity;

	RecordModifyModeFiveListener(RecordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.dialogMask.setVisibility(View.VISIBLE);
		this.activity.selectorContainer.setVisibility(View.VISIBLE);
		this.activity.photoDialogShown = true;

		this.activity.optionType = 5;

		this.activity.optionList = this.activity.buildOptions();
		this.activity.setupOptionAdapter();
	}
}
