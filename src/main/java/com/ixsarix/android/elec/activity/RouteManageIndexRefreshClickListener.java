/*
 * Forwards the refresh button to openGpsSettings, ignoring which view was clicked.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/** 刷新按钮点击监听器 */
class RouteManageIndexRefreshClickListener implements View.OnClickListener {

	RouteManageIndexRefreshClickListener(RouteManageIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 检测手机GPS 是否打开
		activity.openGpsSettings();
	}

	final RouteManageIndexActivity activity;

}
