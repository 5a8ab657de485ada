/*
 * Applies background results of RouteInfoActivity on the UI thread, keyed by msg.what. A value of
 * 1 comes from RouteInfoLoadThread once equipments are ready, and 2 comes from
 * RouteInfoUploadRunnable once the remark is loaded. Other values are ignored.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquipmentTreeAdapter;

/** 界面渲染句柄 */
class RouteInfoHandler extends Handler {

	RouteInfoHandler(RouteInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Builds a new EquipmentTreeAdapter over the current equipments each time, replacing the
		// old one.
		if (msg.what == 1) {
			activity.equipmentAdapter = new EquipmentTreeAdapter(
					activity.equipments, activity, R.layout.layout_equ_data_item, activity.inType);
			activity.equipmentListView.setAdapter(activity.equipmentAdapter);
			// A null or empty list sets remoteCode to 2, which then shows commonAd with that code.
			// A non-empty list sets 1 and hides it.
			if ((activity.equipments != null) && (activity.equipments.size() != 0)) {
				activity.remoteCode = 1;
				activity.commonAd.hide();
			} else {
				activity.remoteCode = 2;
			}
			if ((activity.remoteCode != null)
					&& (activity.remoteCode != 1))
				activity.commonAd.show(activity.remoteCode);
		} else if (msg.what == 2) {
			// Shows the remark set by loadRemark, then moves focus to the action button in touch
			// and non-touch modes before dismissing the dialog opened by the upload click.
			activity.showToast(activity.remark);
			activity.actionButton.setFocusable(true);
			activity.actionButton.setFocusableInTouchMode(true);
			activity.actionButton.requestFocus();
			activity.actionButton.requestFocusFromTouch();
			activity.progressDialog.dismiss();
		}
	}

	final RouteInfoActivity activity;

}
