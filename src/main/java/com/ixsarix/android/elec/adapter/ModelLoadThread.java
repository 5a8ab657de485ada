/*
 * Runs loadModels off the main thread, then sends an empty message so the handler applies the
 * results.
 */
package com.ixsarix.android.elec.adapter;

import android.os.Message;

/**
 * 模式加载线程。
 */
class ModelLoadThread extends Thread {

	final ModelLoadClickListener owner;

	ModelLoadThread(ModelLoadClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadModels();

		Message msg = new Message();
		owner.handler.sendMessage(msg);
	}

}
