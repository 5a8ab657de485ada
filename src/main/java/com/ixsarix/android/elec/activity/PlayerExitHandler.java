/*
 * Decides how the player screen closes when message 1 arrives. If bufferCount holds 500 or -10, a
 * dialog warns that study time can't be saved and offers to exit or stay. Otherwise the video id,
 * post, position and viewed minutes go back under result code 807, the exam timer is told to stop,
 * and the screen finishes.
 */
package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class PlayerExitHandler extends Handler {

	final PlayerActivity activity;

	PlayerExitHandler(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if ((activity.bufferCount == 500) || (activity.bufferCount == -10)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setPositiveButton("确认退出", new ExitConfirmListener(this));
				builder.setNegativeButton("取消退出", new ExitCancelListener(this));
				builder.setIcon(android.R.drawable.ic_dialog_info);
				builder.setMessage("无法保存学时，请检查您的网络是否正常！");
				builder.show();
			} else {
				Intent intent = new Intent();
				intent.putExtra("videoId", activity.videoId);
				intent.putExtra("post", activity.post);
				intent.putExtra("postion", activity.position);
				intent.putExtra("viewTime", activity.formatMinutes(activity.progressRatio));
				activity.setResult(807, intent);
				activity.examTimer.setStopRequested(true);
				activity.finish();
			}
		}
	}

}
