/*
 * Opens the option selector in mode 3, but only once a check item is chosen. With currentItem null
 * it toasts a prompt to pick the check item name instead.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.ToastUtils;

class RecordModifyModeThreeListener implements View.OnClickListener {
	final RecordModifyActivity activity;

	RecordModifyModeThreeListener(RecordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.currentItem == null) {
			ToastUtils.show(this.activity, "请选择检查项名称！");
		} else {
			this.activity.dialogMask.setVisibility(View.VISIBLE);
			this.activity.selectorContainer.setVisibility(View.VISIBLE);
			this.activity.photoDialogShown = true;

			this.activity.optionType = 3;

			this.activity.optionList = this.activity.buildOptions();
			this.activity.setupOptionAdapter();
		}
	}
}
