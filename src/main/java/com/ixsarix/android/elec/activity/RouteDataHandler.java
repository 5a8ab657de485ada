/*
 * Runs on the handler's thread when RouteDataLoadThread sends its empty message. It redraws the
 * list from activity.dataList, then sets errorCode to 2 for an empty list and shows that error.
 * For a list with rows it sets errorCode to 1, makes contentLayout visible and dismisses the
 * loading helper.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RouteDataHandler extends Handler {
	final RouteScheduleActivity activity;
	
	RouteDataHandler(RouteScheduleActivity activity){
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.refreshList();
		if (activity.errorCode != null && activity.errorCode != 1) {
			activity.loadingHelper.showError(activity.errorCode);
		}
		if (activity.dataList.size() == 0) {
			activity.errorCode = 2;
		} else {
			activity.errorCode = 1;
			// 表单可操作
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.loadingHelper.dismiss();
		}
		if (activity.errorCode != null && activity.errorCode != 1) {
			activity.loadingHelper.showError(activity.errorCode);
		}
	}
}
