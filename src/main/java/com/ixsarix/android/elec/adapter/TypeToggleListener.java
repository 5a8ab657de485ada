/*
 * Expands or collapses one equipment-type row on tap by flipping the EquType's isChoose between
 * "1" (collapsed) and "0" (expanded), and updates the arrow and nested list to match. All setters
 * must run before a click, since onClick uses the three fields without null checks;
 * EquTypeAdapter3 sets them on every bind.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.widget.HeighListView;

/**
 * 设备类型点击事件
 */
class TypeToggleListener implements View.OnClickListener {

	final EquTypeAdapter3 adapter;
	private ImageButton arrowButton;
	private HeighListView subList;
	private EquType equType;

	TypeToggleListener(EquTypeAdapter3 adapter) {
		this.adapter = adapter;
	}

	public void setArrowButton(ImageButton arrowButton){
		this.arrowButton = arrowButton;
	}
	
	public void setEquType(EquType equType){
		this.equType = equType;
	}
	
	public void setSubList(HeighListView subList){
		this.subList = subList;
	}
	
	@Override
	public void onClick(View v) {
		// Any value other than "1", null included, is treated as expanded and becomes "1".
		if ("1".equals(equType.getIsChoose())) {
			equType.setIsChoose("0");
			arrowButton.setBackgroundResource(R.drawable.icon_xia);
			subList.setVisibility(View.VISIBLE);
		} else {
			equType.setIsChoose("1");
			arrowButton.setBackgroundResource(R.drawable.icon_you);
			// Collapsing hides the nested list only when the type has sub-types.
			if(equType.getTypeList()!=null && equType.getTypeList().size()>0){
				subList.setVisibility(View.GONE);
			}
		}
	}

}
