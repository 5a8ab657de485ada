/*
 * Finishes the sort-list load on the handler's thread: binds sortList to a new adapter, sizes the
 * list to its rows, then hides the loading state and shows a state view for any result other than
 * 1.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquTypeAdapter3;
import com.ixsarix.android.elec.common.ListHeightUtil;

class EquipmentSortHandler extends Handler {
	final EquipmentSortActivity activity;

	EquipmentSortHandler(EquipmentSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.sortAdapter = new EquTypeAdapter3(
				this.activity.sortList, this.activity,
				R.layout.equ_type_item);
		this.activity.sortListView.setAdapter(this.activity.sortAdapter);
		ListHeightUtil.setListViewHeight(this.activity.sortListView);
		// A successful load with no rows is turned into result 2, e.g. code 1 with an empty list
		// ends in showState(2).
		if (1 == this.activity.resultCode) {
			if (this.activity.sortList == null
					|| this.activity.sortList.size() == 0) {
				this.activity.resultCode = 2;
			}
		}
		this.activity.loader.hideLoading();
		if (this.activity.resultCode != null && this.activity.resultCode != 1) {
			this.activity.loader.showState(this.activity.resultCode);
		}
	}
}
