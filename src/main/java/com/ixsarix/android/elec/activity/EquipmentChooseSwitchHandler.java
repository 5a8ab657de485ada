/*
 * Drives EquipmentChooseSwitchActivity's load and submit steps on the UI thread, using messages
 * from its worker threads and the result code they leave on the activity. Message 1 follows the
 * first load; when result is 1, it builds the type-list adapter and starts the second load.
 * Message 2 builds the switch adapter. Message 3 follows a save or submit; when result is 1, it
 * opens EquipmentManagerActivity and closes this screen. A result of 500 or -10 dismisses the
 * dialog and shows the empty stub for any message.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquTypeAdapter;
import com.ixsarix.android.elec.adapter.SwitchAdapter2;

class EquipmentChooseSwitchHandler extends Handler {
	
		final EquipmentChooseSwitchActivity activity;

		EquipmentChooseSwitchHandler(EquipmentChooseSwitchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {

			if (activity.result == 500
					|| activity.result == -10) {
				// Notification: time out
				activity.progressDialog.dismiss();
				activity.emptyStub
						.setVisibility(View.VISIBLE);
			} else {
				// The progress dialog stays up after message 1 so that it also covers the second
				// load. Message 2 dismisses it.
				if (msg.what == 1) {
					if (activity.result == 1) {
						// populate an adapter
						activity.typeAdapter = new EquTypeAdapter(
								activity.equTypeList, activity.codeMap, activity,
								R.layout.activity_eqsel_list_item,
								activity.siteType, activity.wayType, activity.chooseWay);
						activity.typeListView.setAdapter(activity.typeAdapter);
						// second load data
						new EquipmentChooseSwitchSecondLoadThread(this).start();
					}

				} else if (msg.what == 2) {
					activity.progressDialog.dismiss();
					if (activity.result == 1) {
						activity.progressDialog.dismiss();
						// populate another adapter
						activity.switchAdapter = new SwitchAdapter2(
								activity.switchList, activity,
								R.layout.activity_switch_list_item2, activity.siteType,
								activity.wayType, activity.chooseWay, activity.recordType,
								activity.cpId, activity.siteId, activity.subId,
								activity.qteqCode, activity.equipmentId);
						activity.switchListView.setAdapter(activity.switchAdapter);
					}
				} else if (msg.what == 3) {
					// The remark is toasted whatever the result, so a failed submit still shows
					// its text.
					activity.progressDialog.dismiss();
					Toast.makeText(activity, activity.remark, Toast.LENGTH_SHORT)
							.show();
					if (activity.result == 1) {
						Intent intent = new Intent(activity,
								EquipmentManagerActivity.class);
						intent.putExtra("record", activity.recordType);
						intent.putExtra("siteType", activity.siteType);
						intent.putExtra("intType", activity.intType);
						intent.putExtra("code", activity.subCode);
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
