/*
 * Expands or collapses one equipment row's nested list on click, and flips the group's checked
 * flag so the next EquipmentAdapter bind shows the same state. Both setters must be called before
 * a click, since onClick reads both fields.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.widget.HeighListView;

class EquipmentToggleListener implements View.OnClickListener {

	private EquipmentInfo equipment;
	private HeighListView childList;

	final EquipmentAdapter adapter;

	EquipmentToggleListener(EquipmentAdapter adapter) {
		this.adapter = adapter;
	}

	public void setEquipment(EquipmentInfo equipment) {
		this.equipment = equipment;
	}

	public void setChildList(HeighListView childList) {
		this.childList = childList;
	}

	@Override
	public void onClick(View v) {
		if (equipment.isChecked()) {
			childList.setVisibility(View.GONE);
			equipment.setChecked(false);
		} else {
			childList.setVisibility(View.VISIBLE);
			equipment.setChecked(true);
		}
	}

}
