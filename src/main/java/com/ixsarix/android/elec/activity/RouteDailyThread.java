/*
 * Loads equipment on a worker thread, then checks the stored local list. If the list is empty it
 * saves the loaded data. If it is not empty and isFinish is "0", it uses the stored list. An empty
 * message then tells the handler loading is done.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import java.util.List;

/**
 * 线路日常服务设备加载线程
 * 
 */
class RouteDailyThread extends Thread {
	final RouteDailyActivity activity;

	RouteDailyThread(RouteDailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadEquipments();
		List items = activity.queryLocalEquipments();
		if ((items == null) || (items.size() == 0)) {//若数据为空则填充数据
			activity.saveLocalEquipments();
		} else {
			if ("0".equals(activity.isFinish)) {//若数据不为空且没提交则加载
				activity.equipments = items;
			}
		}
		Message message = new Message();
		activity.handler.sendMessage(message);
	}
}
