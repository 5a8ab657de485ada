/*
 * Polls a recorder's level: each message 1000 passes getAmplitude to the listener and requeues
 * itself 100 ms later, until recording ends or the listener is null.
 */
package com.ixsarix.android.elec.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AmplitudeHandler extends Handler {
	
	final AudioRecorder owner;
	
	AmplitudeHandler(AudioRecorder owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1000 && owner.recording && owner.listener != null) {
			owner.listener.onAmplitude(owner.getAmplitude());
			owner.handler.sendEmptyMessageDelayed(1000, 100);
		}
	}
}
