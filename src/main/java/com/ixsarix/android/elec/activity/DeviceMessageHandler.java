/*
 * Runs on the handler's thread after the device message screen's background work finishes. It
 * dismisses the progress dialog and then acts on the activity's result. A message with what 1
 * comes from DeviceMessageLoadThread and fills the list and the form. A message with what 2 comes
 * from DeviceMessageSubmitThread and, on success, opens the next equipment screen and closes this
 * one.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquTypeAdapter;

class DeviceMessageHandler extends Handler {
	final DeviceMessageActivity activity;

	DeviceMessageHandler(DeviceMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		// Results -10 and 500 skip both message branches and only reveal the view stub.
		if (activity.result == -10 || activity.result == 500) {
			activity.viewStub.setVisibility(View.VISIBLE);
		} else {
			if (msg.what == 1) {
				if(activity.result==1){
					activity.adapter = new EquTypeAdapter(activity.equTypeList, activity.codeMap,
							activity, R.layout.equ_type_item, activity.siteType, activity.wayType, activity.chooseWay);
					activity.listView.setAdapter(activity.adapter);
					// Restores the form from the first history record only; with no history the
					// fields keep their current values.
					if(activity.historyList!=null&&activity.historyList.size()!=0){
						activity.chooseFlag=activity.historyList.get(0).getRecord();
						activity.subInfoG = activity.historyList.get(0).getName();
						activity.subInfoH=activity.historyList.get(0).getConsequence();
						activity.codeEdit.setText(activity.subInfoG);
						activity.editText.setText(activity.subInfoH);
						// A record of "1" sets the box to showFlag, and any other value, null
						// included, sets it to the negation.
						if(activity.chooseFlag!=null&&"1".equals(activity.chooseFlag)){
							activity.checkBox.setChecked(activity.showFlag);
						}else{
							activity.checkBox.setChecked(!activity.showFlag);
						}
					}
				}
			} else if (msg.what == 2) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, activity.remark, Toast.LENGTH_SHORT).show();
				if(activity.result==1){
					Intent intent=new Intent();
					
					// A switchType of "1" goes to the switch chooser with the full set of
					// equipment extras; any other value returns to the equipment list with subCode
					// as its code.
					if("1".equals(activity.switchType)){
						intent.setClass(activity, EquipmentChooseSwitchActivity.class);
						intent.putExtra("qteqCode", activity.qteqCode);
						intent.putExtra("equipmentId", activity.parentId);
						intent.putExtra("Site", activity.siteType);
						intent.putExtra("Way", activity.wayType);
						intent.putExtra("chooseWay", activity.chooseWay);
						intent.putExtra("caoType", activity.operationType);
						intent.putExtra("code", activity.code);
						intent.putExtra("subcode", activity.subCode);
					}else{
						intent.setClass(activity, EquipmentManagerActivity.class);
						intent.putExtra("siteType", activity.siteType);
						intent.putExtra("record", activity.operationType);
						intent.putExtra("code", activity.subCode);
					}
					intent.putExtra("intType", activity.intType);
					intent.putExtra("cpId", activity.cpId);
					intent.putExtra("siteId", activity.siteId);
					intent.putExtra("subId", activity.subId);
					activity.startActivity(intent);
					activity.finish();
				}
			}
		}
	}
}
