/*
 * Forwards a click to the purse activity's back handling, so the view acts like the system back
 * key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 返回按钮点击监听器。
 */
class PurseBackClickListener2 implements View.OnClickListener {

	final UserPurseActivity purseActivity;

	PurseBackClickListener2(UserPurseActivity purseActivity) {
		this.purseActivity = purseActivity;
	}

	@Override
	public void onClick(View v) {
		purseActivity.onBackPressed();
	}

}
