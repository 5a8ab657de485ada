/*
 * Runs the remote video-id lookup off the main thread and stores the id on the Viedo. It then
 * posts the Viedo, with the row position as what, to the adapter's PlayHandler, which opens the
 * player.
 */
package com.ixsarix.android.elec.adapter;

import android.os.Message;

import com.ixsarix.android.elec.domain.Viedo;
import com.ixsarix.android.elec.api.ElecRemoteApi;

class ViedoIdFetcher extends Thread {
	final ViedoListAdapter adapter;
	final Viedo viedo;
	final int position;

	ViedoIdFetcher(ViedoListAdapter adapter, Viedo viedo, int position) {
		this.adapter = adapter;
		this.viedo = viedo;
		this.position = position;
	}

	@Override
	public void run() {
		String id = ElecRemoteApi.getYoukuVideoId(viedo.getViedoUrl());//获取视频ID
		// The Viedo is changed in place on this worker thread before being handed to the main
		// thread.
		viedo.setViedoId(id);
		Message msg = Message.obtain();
		msg.obj = viedo;
		msg.what = position;
		adapter.handler.sendMessage(msg);//启动并返回值到PlayHandler 的  handleMessage 方法中
	}
}
