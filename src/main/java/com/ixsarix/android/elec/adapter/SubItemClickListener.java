/*
 * Opens the clicked EquipmentAdapter3 row's sub-list and closes the one opened before, tracking
 * the open row through the adapter's checkedSubList and checkedEquipment. A click on a row that is
 * already open does nothing, so a row closes only when another one opens.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.widget.HeighListView;

class SubItemClickListener implements View.OnClickListener {
	
	private EquipmentInfo equipment;
	private HeighListView subList;
	
	final EquipmentAdapter3 owner;
	
	SubItemClickListener(EquipmentAdapter3 each) {
		this.owner = each;
	}

	public void setEquipment(EquipmentInfo equipment) {
		this.equipment = equipment;
	}

	public void setSubList(HeighListView subList) {
		this.subList = subList;
	}

	@Override
	public void onClick(View v) {
		// The checked flag is the open state, so a second click on the same row is ignored.
		if (!equipment.isChecked()) {
			// 收起上一次展开的子列表
			if (owner.checkedSubList != null) {
				owner.checkedSubList.setVisibility(LinearLayout.GONE);
			}
			if (owner.checkedEquipment != null) {
				owner.checkedEquipment.setChecked(false);
			}
			subList.setVisibility(LinearLayout.VISIBLE);
			equipment.setChecked(true);
			
			// Recorded on the adapter so the next click on another row can close this one.
			owner.checkedSubList = subList;
			owner.checkedEquipment = equipment;
		}
	}

}
