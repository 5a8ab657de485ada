package com.ixsarix.android.elec.activity;

class EquipmentManagerLoadMoreTask implements Runnable {

	final EquipmentManagerActivity activity;

	EquipmentManagerLoadMoreTask(EquipmentManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.pageIndex ++;
		activity.equList.addAll(activity.loadEquipments());
		activity.pullDownList.finishLoadMore();
		if(activity.equList.size() < activity.totalCount) {
			activity.pullDownList.setMore(true);
		} else {
			activity.pullDownList.setMore(false);
		}
		activity.equAdapter.notifyDataSetChanged();
	}

}
