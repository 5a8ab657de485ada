/*
 * Worker for the submit click. It runs submitSwitches off the UI thread and posts message 3, the
 * same message the save worker sends.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentChooseSwitchSubmitThread extends Thread {
	
	final EquipmentChooseSwitchSubmitClickListener listener;

	EquipmentChooseSwitchSubmitThread(
			EquipmentChooseSwitchSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.submitSwitches();
		Message message = new Message();
		message.what = 3;
		listener.activity.uiHandler.sendMessage(message);
	}
	
}
