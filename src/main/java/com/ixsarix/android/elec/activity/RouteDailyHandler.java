/*
 * Renders the outcome of a daily-route data load on the UI thread, driven by the status code in
 * activity.result rather than by the message contents. A status of 500 or -10 shows an error
 * toast, and 1 binds an EquipmentAdapter3 over activity.equipments to the list.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquipmentAdapter3;

/** 界面渲染句柄 */
class RouteDailyHandler extends Handler {

	RouteDailyHandler(RouteDailyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.result == 500) {
			Toast.makeText(activity, R.string.service_exception,
					Toast.LENGTH_SHORT).show();
		}
		/** 获取数据失败 */
		if (activity.result == -10) {
			Toast.makeText(activity, R.string.no_net_message_exception,
					Toast.LENGTH_SHORT).show();
		}
		// Any other status shows nothing and binds nothing.
		if (activity.result == 1) {
			activity.equipmentAdapter = new EquipmentAdapter3(
					activity.equipments, activity,
					R.layout.layout_equ_data_item3, activity.inType);
			activity.equipmentList.setAdapter(activity.equipmentAdapter);
		}
		// Runs for every status, including 500 and -10, so loading always ends after a message is
		// handled.
		activity.dataService.finishLoading();
	}

	final RouteDailyActivity activity;

}
