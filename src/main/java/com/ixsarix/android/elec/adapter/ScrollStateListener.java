/*
 * Tracks whether the parameter list is scrolling and stores that in the host activity's flag:
 * initialized for EquipmentSwitchActivity, needReload for EquipmentSelectedActivity.
 * OptionSelectedListener writes spinner choices into EquType only while that flag is true.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.AbsListView;

import com.ixsarix.android.elec.activity.EquipmentSelectedActivity;
import com.ixsarix.android.elec.activity.EquipmentSwitchActivity;

class ScrollStateListener implements  AbsListView.OnScrollListener {

	final EquParamAdapter adapter;

	ScrollStateListener(EquParamAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(adapter.context instanceof EquipmentSwitchActivity){
			EquipmentSwitchActivity activity = (EquipmentSwitchActivity) adapter.context;
			// 0 is AbsListView.SCROLL_STATE_IDLE; touch scrolling and flinging both clear the
			// flag.
			if (scrollState == 0) {
				// 列表停止滚动
				activity.initialized = true;
			} else {
				activity.initialized = false;
			}
		}else if(adapter.context instanceof EquipmentSelectedActivity){
			EquipmentSelectedActivity activity = (EquipmentSelectedActivity) adapter.context;
			if (scrollState == 0) {
				// 列表停止滚动
				activity.needReload = true;
			} else {
				activity.needReload = false;
			}
		}
	}

}
