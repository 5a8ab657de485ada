/*
 * Opens CompanyManagerListAcitvity with no extras, using neither the clicked view nor any activity
 * state.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/** 管企业按钮点击监听器 */
class RouteManageIndexCompanyClickListener implements View.OnClickListener {

	RouteManageIndexCompanyClickListener(RouteManageIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CompanyManagerListAcitvity.class);
		activity.startActivity(intent);
	}

	final RouteManageIndexActivity activity;

}
