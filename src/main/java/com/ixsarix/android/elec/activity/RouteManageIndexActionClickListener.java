/*
 * Forwards the click to the activity's openFragmentMain, ignoring which view was clicked.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/** 工作任务按钮点击监听器 */
class RouteManageIndexActionClickListener implements View.OnClickListener {

	RouteManageIndexActionClickListener(RouteManageIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openFragmentMain();
	}

	final RouteManageIndexActivity activity;

}
