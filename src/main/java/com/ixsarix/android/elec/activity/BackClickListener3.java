/*
 * Forwards a click to the pay activity's back handling, so the view acts like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 返回按钮点击监听器。
 */
class BackClickListener3 implements View.OnClickListener {

	final UserPayActivity activity;

	BackClickListener3(UserPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
