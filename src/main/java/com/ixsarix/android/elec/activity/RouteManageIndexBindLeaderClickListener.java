/*
 * Opens BindLeaderListActivity with no extras, using neither the clicked view nor any activity
 * state.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/** 绑定领导按钮点击监听器 */
class RouteManageIndexBindLeaderClickListener implements View.OnClickListener {

	RouteManageIndexBindLeaderClickListener(RouteManageIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, BindLeaderListActivity.class);
		activity.startActivity(intent);
	}

	final RouteManageIndexActivity activity;

}
