/*
 * Applies the chosen picker row to the add-record screen's bugInfo and the matching label. The
 * field is chosen by mode: 1 line, 2 position, 3 bug, 4 direction, 5 check item. It then hides the
 * picker and clears the selection.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.domain.CheckItem;

import java.util.Map;

class PickerConfirmClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    PickerConfirmClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
    	// -1 means no row is selected, so confirm does nothing and the panel stays open.
    	if (activity.selectedPosition != -1) {
			// Rows are Maps holding the id text under code and the label under name; a non-numeric
			// code throws in the parse below.
			String key = (String) ((Map) activity.listData.get(activity.selectedPosition)).get("code");
			String value = (String) ((Map) activity.listData.get(activity.selectedPosition)).get("name");
			if (activity.mode == 1) {
				activity.bugInfo.setLineId(Long.valueOf(key));
				activity.lineText.setText(value);
			} else if (activity.mode == 2) {
				activity.bugInfo.setPosition(Integer.valueOf(key));
				activity.positionText.setText(value);
				// A new position clears the direction, which DirectionPickerClickListener then
				// requires to be chosen again.
				activity.bugInfo.setDirection(null);
				activity.directionText.setText("请选择");
			} else if (activity.mode == 3) {
				activity.bugInfo.setBugId(Long.valueOf(key));
				activity.bugText.setText(value);
			} else if (activity.mode == 4) {
				activity.bugInfo.setDirection(Integer.valueOf(key));
				activity.directionText.setText(value);
			} else if (activity.mode == 5) {
				activity.bugInfo.setItemId(Long.valueOf(key));
				// checkItems is read at the same index as listData, so both must share order;
				// BugPickerClickListener needs this checkItem set.
				activity.checkItem = (CheckItem) activity.checkItems.get(activity.selectedPosition);
				activity.itemText.setText(value);
				activity.bugText.setText("请选择");
				// Changing the check item clears the bug id and resets its label.
				activity.bugInfo.setBugId(null);
			}
	    	activity.pickerMask.setVisibility(View.GONE);
	    	activity.pickerPanel.setVisibility(View.GONE);
			activity.pickerShowing = false;
			activity.selectedPosition = -1;
		}
    }
}
