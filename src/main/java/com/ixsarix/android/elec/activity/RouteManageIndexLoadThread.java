/*
 * Fetches the task list for RouteManageIndexActivity off the UI thread into activity.taskList,
 * then sends an empty message so RouteManageIndexHandler binds it.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

/** 加载任务列表线程 */
class RouteManageIndexLoadThread extends Thread {

	RouteManageIndexLoadThread(RouteManageIndexActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.taskList = activity.fetchTasks();
		Message msg = new Message();
		activity.messageHandler.sendMessage(msg);
	}

	final RouteManageIndexActivity activity;

}
