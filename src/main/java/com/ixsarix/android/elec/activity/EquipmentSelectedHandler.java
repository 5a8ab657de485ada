/*
 * Answers EquipmentSelectedActivity's worker messages on the UI thread, dismissing the progress
 * dialog first. Message 1 builds the parameter adapter from equTypeList and codeMap. Message 2
 * toasts the remark and, when resultCode is 1, either returns switchInfo to the caller or opens
 * EquipmentManagerActivity.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquParamAdapter;

class EquipmentSelectedHandler extends Handler {
	
		final EquipmentSelectedActivity activity;

		EquipmentSelectedHandler(EquipmentSelectedActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			activity.progressDialog.dismiss();
			if (msg.what == 1) {
				// populate an adapter
				activity.adapter = new EquParamAdapter(activity.equTypeList, activity.codeMap, activity,
						R.layout.activity_eqsel_list_item);
				activity.listView.setAdapter(activity.adapter);
			} else if (msg.what == 2) {
				Toast.makeText(activity, activity.remark, Toast.LENGTH_SHORT).show();
				if (activity.resultCode == 1) {
					// With forType 1 or 2, switchInfo is returned in a Bundle under result code
					// 51. The switch-choosing screen launches this one with request code 50 and
					// forType 2.
					if ("1".equals(activity.forType) || "2".equals(activity.forType)) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("switchInfo", activity.switchInfo);
						intent.putExtras(bundle);
						activity.setResult(51, intent);
						activity.finish();
					} else {
						// Any other forType goes on to the equipment list with the station ids and
						// types, and this screen closes.
						Intent intent = new Intent(activity, EquipmentManagerActivity.class);
						intent.putExtra("cpId", activity.cpId);
						intent.putExtra("siteId", activity.siteId);
						intent.putExtra("subId", activity.subId);
						intent.putExtra("code", activity.code);
						intent.putExtra("record", activity.recordType);
						intent.putExtra("siteType", activity.siteType);
						intent.putExtra("intType", activity.intType);
						activity.startActivity(intent);
						activity.finish();
					}
				}
			}
			
		}
	
}
