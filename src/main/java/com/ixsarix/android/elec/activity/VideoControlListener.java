/*
 * Handles the buttons of VideoPlayActivity, choosing the action by view id. Record starts a
 * capture, save and back stop and release the recorder, and pause and stop control the player.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ToastUtils;

//Referenced classes of package com.ixsarix.android.elec.activity:
//VideoPlayActivity

class VideoControlListener
implements android.view.View.OnClickListener
{

	VideoControlListener(VideoPlayActivity videoPlayActivity)
	{
		videoActivity = videoPlayActivity;
	}

	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.record:
			videoActivity.startRecording();
			break;
		case R.id.save_btn:
			// Saving needs an active recorder. Result code 303 is set for the caller before the
			// activity finishes.
			if(videoActivity.recorder == null)
			{
				ToastUtils.show(videoActivity, "您尚未录取视频，无法保存视频!");
			} else
			{
				videoActivity.recorder.stop();
				videoActivity.recorder.reset();
				videoActivity.recorder.release();
				videoActivity.recorder = null;
				videoActivity.setResult(303);
				videoActivity.finish();
				return;
			}
			break;
		case R.id.backBtn:
			if(videoActivity.recorder != null)
			{
				videoActivity.recorder.stop();
				videoActivity.recorder.reset();
				videoActivity.recorder.release();
				videoActivity.recorder = null;
			}
			videoActivity.finish();
			break;
		case R.id.pause:
			// Pause toggles. A playing player pauses, a paused one resumes from where it stopped,
			// and otherwise playVideo starts the file from the beginning.
			if(videoActivity.player.isPlaying()) {
				videoActivity.player.pause();
				paused = true;
			} else if(paused) {
				videoActivity.player.start();
				paused = false;
			} else {
				videoActivity.playVideo();
			}
			break;
		case R.id.stop:
			if(videoActivity.player.isPlaying()) {
				videoActivity.player.stop();
			}
			break;
		}
	}

	final VideoPlayActivity videoActivity;
	/**
	 * Each bound button gets its own listener instance, so only the instance attached to the pause
	 * button ever changes this flag.
	 */
	private boolean paused = false;



}
