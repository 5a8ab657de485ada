/*
 * Reloads EquipmentManagerActivity's equipment from page 1 for a pull-down refresh. The current
 * rows are cleared and the adapter is notified at once. loadEquipments then runs on a new thread.
 * Back on the UI thread, showEquipments builds a fresh adapter, reports non-success codes through
 * the loader, ends the refresh and sets whether more pages exist.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquInfoAdapter;

class EquipmentManagerRefreshTask implements Runnable {
	
	final EquipmentManagerActivity activity;

	EquipmentManagerRefreshTask(EquipmentManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if(activity.equList != null) {
			activity.equList.clear();
			if(activity.equAdapter != null) {
				activity.equAdapter.notifyDataSetChanged();
			}
		}
		activity.pageIndex = 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				activity.equList = activity.loadEquipments();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showEquipments();
					}
				});
			}
		}).start();
	}

	private void showEquipments() {
		// populate the list of equipments
		activity.equAdapter = new EquInfoAdapter(activity.equList, activity, R.layout.activity_equinfo_list_item);
		// Show notification to user
		if(1 == activity.resultCode && 
				(activity.equList == null || activity.equList.size() == 0)) {
			activity.resultCode = 2;
		}
		activity.loader.reset();
		if(activity.resultCode != null && activity.resultCode != 1) {
			activity.loader.showState(activity.resultCode);
		}
		activity.pullDownList.finishRefresh();
		// 判断是否还有更多的数据
		if(activity.totalCount <= activity.pageSize) {
			// Only one page exists when totalCount fits in pageSize. For example, 20 of 20 turns
			// "more" off and 21 of 20 turns it on.
			activity.pullDownList.setMore(false);
		} else {
			activity.pullDownList.setMore(true);
		}
		// 再次设置adapter
		activity.equListView.setAdapter(activity.equAdapter);
	}
}
