/*
 * Opens the add-record screen's shared picker panel in bug mode (3), but only once a check item
 * has been chosen.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.ToastUtils;

class BugPickerClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    BugPickerClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	// Without a chosen check item only a toast prompt appears, and the mask, panel and picker
    	// mode stay untouched.
    	if (activity.checkItem == null) {
			ToastUtils.show(activity, "请选择检查项名称！");
		} else {
			activity.pickerMask.setVisibility(View.VISIBLE);
	    	activity.pickerPanel.setVisibility(View.VISIBLE);
			activity.pickerShowing = true;
			// Mode 3 is the bug choice: PickerConfirmClickListener writes the confirmed code to
			// bugInfo's bug id and label.
			activity.mode = 3;
			activity.listData = activity.buildListData();
			activity.refreshListAdapter();
		}
    }
}
