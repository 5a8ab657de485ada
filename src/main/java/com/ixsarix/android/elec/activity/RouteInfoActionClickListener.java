/*
 * Forwards the button click to RouteInfoActivity.openGpsSettings, ignoring which view was clicked.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/** 选择电站按钮点击监听器 */
class RouteInfoActionClickListener implements View.OnClickListener {

	RouteInfoActionClickListener(RouteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openGpsSettings();
	}

	final RouteInfoActivity activity;

}
