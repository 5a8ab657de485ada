/*
 * Worker for the first equipment load. It replaces equList with the result of loadEquipments off
 * the UI thread, then sends an empty message to loadHandler.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentManagerLoadThread extends Thread {
		
		final EquipmentManagerActivity activity;

		EquipmentManagerLoadThread(EquipmentManagerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.equList = activity.loadEquipments();
			Message message = new Message();
			activity.loadHandler.sendMessage(message);
		}
	
}
