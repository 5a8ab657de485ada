/*
 * Handles a spinner choice in a parameter row by mapping the chosen label back to its option key.
 * It shows the custom-entry container only for input type "21" with key "-999". It stores the key
 * into the EquType, or for "-999" the custom field's text instead. The store happens only while
 * the host activity's flag (initialized or needReload) is true; ScrollStateListener sets that flag
 * true when the list is idle and false while it scrolls.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.EquipmentSelectedActivity;
import com.ixsarix.android.elec.activity.EquipmentSwitchActivity;
import com.ixsarix.android.elec.domain.EquType;

import java.util.Iterator;
import java.util.Map;

class OptionSelectedListener implements AdapterView.OnItemSelectedListener {

	final EquParamAdapter adapter;
	EquType type;
	LinearLayout container;
	/**
	 * Row index in adapter.equTypes, distinct from the spinner index passed to onItemSelected.
	 */
	int position;

	public OptionSelectedListener(EquParamAdapter adapter,int position,EquType type, LinearLayout container) {
		this.adapter = adapter;
		this.type = type;
		this.container = container;
		this.position = position;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A null view leaves no label to read, so nothing changes.
		if (view!=null) {
			EditText optionEdit = (EditText) container.findViewById(R.id.edit_equparam_option);
			String chooseValue = ((TextView) view).getText().toString();
			
			Map<String, String> map = adapter.valueMap.get(type.getCode());
			Iterator<String> iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// The first key whose label matches wins; duplicate labels resolve to the earliest
				// key in iteration order.
				if ( chooseValue!=null && chooseValue.equals(map.get(key)) ) {
					// 选择其他类型时显示自定义输入框
					if("21".equals(type.getInputType()) && "-999".equals(key)){
						container.setVisibility(View.VISIBLE);
					}else{
						container.setVisibility(View.GONE);
					}

					if (adapter.context instanceof EquipmentSwitchActivity) {
						EquipmentSwitchActivity activity = (EquipmentSwitchActivity) adapter.context;
						if(activity.initialized){
							//选择其他时取自定义输入框的值
							if(!"-999".equals(key)){
								type.setValue(key);
							}else{
								type.setValue(optionEdit.getText().toString());
							}
						}
					} else if (adapter.context instanceof EquipmentSelectedActivity) {
						EquipmentSelectedActivity activity = (EquipmentSelectedActivity) adapter.context;
						if(activity.needReload){
							if(!"-999".equals(key)){
								type.setValue(key);
							}else{
								type.setValue(optionEdit.getText().toString());
							}
						}
					}
					// Puts the same EquType back at its row; its value was already changed in
					// place above.
					adapter.equTypes.set(this.position,type);
					break;
				}
			}
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
