/*
 * Runs the room save off the UI thread, then posts a message to the adapter's handler, which does
 * the UI updates; arg1 carries the row position.
 */
package com.ixsarix.android.elec.adapter;

import android.os.Message;

class AddRoomThread extends Thread {
	final AddRoomConfirmListener owner;

	AddRoomThread(AddRoomConfirmListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		owner.owner.adapter.submitRoom();
		Message message = new Message();
		message.arg1 = owner.owner.position;
		owner.owner.adapter.handler.sendMessage(message);
	}
}
