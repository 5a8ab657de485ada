/*
 * Worker for EquipmentChooseSwitchActivity's first load. It runs loadData off the UI thread, then
 * posts message 1 so the UI handler builds the type adapter.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentChooseSwitchLoadThread extends Thread {
	
	final EquipmentChooseSwitchActivity activity;

	EquipmentChooseSwitchLoadThread(EquipmentChooseSwitchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadData();
		Message message = new Message();
		message.what = 1;
		activity.uiHandler.sendMessage(message);
	}
	
}
