/*
 * Flips an equipment item's checked flag when its row is tapped. It shows or hides the model list
 * at once, then asks the adapter to rebind the rows.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.widget.HeighListView;

class EquipmentClickListener  implements View.OnClickListener{
	final EquipmentAdapter2 adapter;
	private EquipmentInfo equipment;
	private HeighListView optionList;

	EquipmentClickListener(EquipmentAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}

	public void setEquipment(EquipmentInfo equipment) {
		this.equipment = equipment;
	}

	
	public void setOptionList(HeighListView optionList) {
		this.optionList = optionList;
	}

	@Override
	public void onClick(View view) {
		if (equipment.isChecked()) {
			optionList.setVisibility(View.GONE);
			equipment.setChecked(false);
		}else{
			optionList.setVisibility(View.VISIBLE);
			equipment.setChecked(true);
		}
		// The rebind is needed because only the adapter's getView updates the check icon.
		adapter.notifyDataSetChanged();
	}
}
