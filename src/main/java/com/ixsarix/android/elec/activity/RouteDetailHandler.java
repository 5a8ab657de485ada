/*
 * Handles the message from RouteDetailLoadThread on the handler's thread by showing
 * activity.itemList. If items exist, it sets errorCode to 1, shows the scroll view and dismisses
 * the loading helper. An empty list sets errorCode to 2, shows that error and hides the scroll
 * view.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RouteDetailHandler extends Handler {
	final RouteScheduleDetailActivity activity;
	
	RouteDetailHandler(RouteScheduleDetailActivity activity){
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.showItemList();
		if (activity.errorCode != null && activity.errorCode != 1) {
			activity.loadingHelper.showError(activity.errorCode);
		}
		if (activity.itemList.size() == 0) {
			activity.errorCode = 2;
		} else {
			activity.errorCode = 1;
			// 表单可操作
			activity.scrollView.setVisibility(View.VISIBLE);
			activity.loadingHelper.dismiss();
		}
		if (activity.errorCode != null && activity.errorCode != 1) {
			activity.loadingHelper.showError(activity.errorCode);
			activity.scrollView.setVisibility(View.GONE);
		}
	}
}
