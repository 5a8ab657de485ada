/*
 * Opens the option selector in mode 4, but only once bugInfo has a position. Without one it toasts
 * a prompt to select a location, and the selector stays hidden.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.ToastUtils;

class RecordModifyModeFourListener implements View.OnClickListener {
	final RecordModifyActivity activity;

	RecordModifyModeFourListener(RecordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.bugInfo.getPosition() == null) {
			ToastUtils.show(this.activity, "请选择位置！");
		} else {
			this.activity.dialogMask.setVisibility(View.VISIBLE);
			this.activity.selectorContainer.setVisibility(View.VISIBLE);
			this.activity.photoDialogShown = true;

			this.activity.optionType = 4;

			this.activity.optionList = this.activity.buildOptions();
			this.activity.setupOptionAdapter();
		}
	}
}
