/*
 * Worker started by the UI handler after message 1. It runs loadSwitches off the UI thread, then
 * posts message 2 so the switch adapter is built.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentChooseSwitchSecondLoadThread extends Thread {
	
	final EquipmentChooseSwitchHandler handler;

	EquipmentChooseSwitchSecondLoadThread(
			EquipmentChooseSwitchHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadSwitches();
		Message message = new Message();
		message.what = 2;
		handler.activity.uiHandler.sendMessage(message);
	}
	
}
