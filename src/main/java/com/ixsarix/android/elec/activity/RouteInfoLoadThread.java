/*
 * Loads equipment for RouteInfoActivity off the UI thread and then posts what=1 to uiHandler, so
 * RouteInfoHandler binds the resulting activity.equipments.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import java.util.List;

/** 加载任务线程 */
class RouteInfoLoadThread extends Thread {

	RouteInfoLoadThread(RouteInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.fetchEquipmentList();
		List tempGroups = activity.queryEquipments();
		// An empty or null result from queryEquipments leads to persistEquipments. When isFinish
		// is "0", the list is saved, queried again with models and regrouped into equipments.
		// Otherwise removeModelItems runs.
		if ((tempGroups == null) || (tempGroups.size() == 0))
			activity.persistEquipments();
		else if ("0".equals(activity.isFinish)) {
			activity.saveEquipments(tempGroups, activity.equipments);
			tempGroups = activity.queryEquipmentsWithModels();
			activity.equipments = activity.groupEquipments(tempGroups);
		} else
			activity.removeModelItems(tempGroups, activity.equipments);
		// Posted only after activity.equipments is final, so the handler reads the finished list.
		Message msg = new Message();
		msg.what = 1;
		activity.uiHandler.sendMessage(msg);
	}

	final RouteInfoActivity activity;

}
