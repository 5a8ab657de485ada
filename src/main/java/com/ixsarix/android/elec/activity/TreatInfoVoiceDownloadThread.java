/*
 * Background thread that downloads a voice clip into tmp.amr in the files folder under the storage
 * path. It records that path in pendingId, then posts message 1 to the activity's handler, which
 * prepares the player from the same path.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.domain.ThreatInfoVoice;

import java.io.File;

class TreatInfoVoiceDownloadThread extends Thread {
	final TreatInfoActivity activity;
	final ThreatInfoVoice voice;

	TreatInfoVoiceDownloadThread(final TreatInfoActivity parent,
			final ThreatInfoVoice audio) {
		this.activity = parent;
		this.voice = audio;
	}

	@Override
	public void run() {
		this.activity.pendingId = FileUtils.getStoragePath() + "files"
				+ File.separator + "tmp.amr";
		FileUtils.downloadFile(this.voice.getFileUrl(),
				this.activity.pendingId);
		final Message message = Message.obtain();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	}
}
