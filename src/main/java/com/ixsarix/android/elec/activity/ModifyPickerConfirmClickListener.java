/*
 * Applies the option chosen in the modify screen's picker to bugInfo and the matching label. The
 * field is chosen by optionType: 1 line, 2 position, 3 bug, 4 direction, 5 check item. It then
 * closes the picker and resets the selection.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.domain.CheckItem;

import java.util.Map;

class ModifyPickerConfirmClickListener implements View.OnClickListener {
    final RecordModifyActivity activity;

    ModifyPickerConfirmClickListener(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // -1 means no row is selected, so confirm does nothing and the picker stays open.
        if (activity.selectedPosition != -1) {
            // Each option is a Map with the id under code and the label under name; the code is
            // parsed to Long or Integer below, so a non-numeric code throws.
            String id = (String) ((Map) activity.optionList.get(activity.selectedPosition)).get("code");
            String name = (String) ((Map) activity.optionList.get(activity.selectedPosition)).get("name");
            if (activity.optionType == 1) {
                activity.bugInfo.setLineId(Long.valueOf(id));
                activity.lineNameView.setText(name);
            } else if (activity.optionType == 2) {
                activity.bugInfo.setPosition(Integer.valueOf(id));
                activity.positionView.setText(name);
                // A new position clears the direction, so a direction must be picked again for it.
                activity.bugInfo.setDirection(null);
                activity.directionView.setText("请选择");
            } else if (activity.optionType == 3) {
                activity.bugInfo.setBugId(Long.valueOf(id));
                activity.bugNameView.setText(name);
            } else if (activity.optionType == 4) {
                activity.bugInfo.setDirection(Integer.valueOf(id));
                activity.directionView.setText(name);
            } else if (activity.optionType == 5) {
                activity.bugInfo.setItemId(Long.valueOf(id));
                // checkItems is read at the same index as optionList, so both lists must be in the
                // same order.
                activity.currentItem = (CheckItem) activity.checkItems.get(activity.selectedPosition);
                activity.itemNameView.setText(name);
                activity.bugNameView.setText("请选择");
                // Changing the check item also clears the bug choice and resets its label.
                activity.bugInfo.setBugId(null);
            }
            activity.dialogMask.setVisibility(View.GONE);
            activity.selectorContainer.setVisibility(View.GONE);
            activity.photoDialogShown = false;
            // Resetting to -1 makes the next confirm a no-op until a row is tapped again.
            activity.selectedPosition = -1;
        }
    }
}
