/*
 * Shows the equipment that EquipmentManagerLoadThread placed in equList. It builds the adapter and
 * sizes the list view to its rows. It then resets the loader, shows any non-success code, updates
 * pagination and reveals the pull-down list.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquInfoAdapter;
import com.ixsarix.android.elec.common.ListHeightUtil;

class EquipmentManagerDataHandler extends Handler {
		
		final EquipmentManagerActivity activity;

		EquipmentManagerDataHandler(EquipmentManagerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// populate the list of equipments
			activity.equAdapter = new EquInfoAdapter(activity.equList, activity, R.layout.activity_equinfo_list_item);
			activity.equListView.setAdapter(activity.equAdapter);
			ListHeightUtil.setListViewHeight(activity.equListView);
			// Show notification to user
			if(1 == activity.resultCode && 
					(activity.equList == null || activity.equList.size() == 0)) {
				// A success with no rows becomes code 2, so the loader shows that state instead of
				// a blank list.
				activity.resultCode = 2;
			}
			activity.loader.reset();
			if(activity.resultCode != null && activity.resultCode != 1) {
				activity.loader.showState(activity.resultCode);
			}
			activity.updatePagination();
			activity.pullDownList.setVisibility(View.VISIBLE);
		}
	
}
