/*
 * Worker for EquipmentSelectedActivity's load. It runs loadEquTypes off the UI thread, then posts
 * message 1 so the handler builds the parameter adapter.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentSelectedLoadThread extends Thread {
		
		final EquipmentSelectedActivity activity;

		EquipmentSelectedLoadThread(EquipmentSelectedActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.loadEquTypes();
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}
	
}
