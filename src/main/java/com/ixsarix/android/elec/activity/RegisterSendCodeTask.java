/*
 * Runs on the activity's handler thread and shows codeMessage as a tip, skipping it when the
 * message is empty.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.common.StringUtils;

class RegisterSendCodeTask implements Runnable {

	final RegisterSendCodeHandler handler;

	RegisterSendCodeTask(RegisterSendCodeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (!(StringUtils.isEmpty(handler.activity.codeMessage))) {
			handler.activity.showTip(handler.activity.codeMessage);
		}
	}

}
