/*
 * Makes the button act like the device back key by calling the activity's onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/** 返回按钮点击监听器 */
class RouteInfoBackClickListener implements View.OnClickListener {

	RouteInfoBackClickListener(RouteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

	final RouteInfoActivity activity;

}
