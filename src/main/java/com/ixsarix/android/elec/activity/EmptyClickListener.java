/*
 * A click listener for the purse activity whose handler ignores every click, so setting it leaves
 * the view's click with no effect.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 空点击事件监听器。
 */
class EmptyClickListener implements View.OnClickListener {

	final UserPurseActivity purseActivity;

	EmptyClickListener(UserPurseActivity purseActivity) {
		this.purseActivity = purseActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
