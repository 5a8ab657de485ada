/*
 * Opens the add-record picker in direction mode (4), which PickerConfirmClickListener maps to
 * bugInfo's direction.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.ToastUtils;

class DirectionPickerClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    DirectionPickerClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	// PickerConfirmClickListener clears the direction whenever a new position is confirmed, so
    	// without a position this shows a toast prompt and the picker stays closed.
    	if (activity.bugInfo.getPosition() == null) {
			ToastUtils.show(activity, "请选择位置！");
		} else {
			activity.pickerMask.setVisibility(View.VISIBLE);
	    	activity.pickerPanel.setVisibility(View.VISIBLE);
			activity.pickerShowing = true;
			activity.mode = 4;
			activity.listData = activity.buildListData();
			activity.refreshListAdapter();
		}
    }
}
