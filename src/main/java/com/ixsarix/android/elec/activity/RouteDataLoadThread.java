/*
 * Loads equipment for RouteScheduleActivity in the background and stores it in dataList. The
 * loader depends on modelType and times: "1"/"1" loads by day, "3"/"1" loads local equipment, and
 * any other pair, nulls included, loads by task. It then sends an empty Message to messageHandler
 * so the list is drawn on that handler's thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class RouteDataLoadThread extends Thread {
	final RouteScheduleActivity activity;
	
	RouteDataLoadThread(RouteScheduleActivity activity){
		this.activity = activity;
	}

	public void run() {
		if("1".equals(activity.modelType) && "1".equals(activity.times)) {
			activity.dataList = activity.loadEquipmentsByDay();
		} else if("3".equals(activity.modelType) && "1".equals(activity.times)) {
			activity.dataList = activity.loadLocalEquipments();
		} else {
			activity.dataList = activity.loadEquipmentsByTask();
		}
		Message m = new Message();
		activity.messageHandler.sendMessage(m);
	}
}
