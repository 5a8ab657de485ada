/*
 * Opens EquipmentSelectedActivity to add an outgoing-line cabinet under the current equipment. It
 * passes the ids as extras, with forType 2 and request code 50.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class EquipmentChooseSwitchSelectClickListener implements View.OnClickListener {
	
	final EquipmentChooseSwitchActivity activity;
	
	EquipmentChooseSwitchSelectClickListener(EquipmentChooseSwitchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// When chooseWay is 2 the click does nothing. EquipmentSelectedHandler answers forType 2
		// by returning result 51 with the chosen switchInfo.
		if(!"2".equals(activity.chooseWay)) {
		Intent intent = new Intent(activity, EquipmentSelectedActivity.class);
		intent.putExtra("forType", "2");
		// 待添加的设备为 出线柜
		intent.putExtra("equType", "INSPT_出线柜");
		intent.putExtra("sbId", activity.equipmentId);
		intent.putExtra("cpId", activity.cpId);
		intent.putExtra("siteId", activity.siteId);
		intent.putExtra("subId", activity.subId);
		activity.startActivityForResult(intent, 50);
		}
	}

}
