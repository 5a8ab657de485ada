/*
 * Loads the next page of equipment for EquipmentManagerActivity's pull-down list. pageIndex is
 * raised on the calling thread and loadEquipments runs on a new thread. The rows are then appended
 * on the UI thread.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.domain.EquInfo;

import java.util.List;

class EquipmentManagerLoadMoreTask implements Runnable {

	final EquipmentManagerActivity activity;

	EquipmentManagerLoadMoreTask(EquipmentManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.pageIndex ++;
		new Thread() {
			public void run() {
				final List<EquInfo> loaded = activity.loadEquipments();
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if(loaded != null) {
							activity.equList.addAll(loaded);
						}
						activity.pullDownList.finishLoadMore();
						// "More" stays on while fewer rows are held than totalCount. For example,
						// 40 rows of 45 keeps it on and 45 of 45 turns it off.
						if(activity.equList.size() < activity.totalCount) {
							activity.pullDownList.setMore(true);
						} else {
							activity.pullDownList.setMore(false);
						}
						activity.equAdapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}

}
