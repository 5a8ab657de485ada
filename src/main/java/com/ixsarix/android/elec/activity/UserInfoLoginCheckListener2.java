/*
 * Fetches and shows user info only for a logged-in user. With no loginInfo it shows a
 * not-logged-in toast instead.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.ToastUtils;

class UserInfoLoginCheckListener2 implements View.OnClickListener {

	final UserInfoActivity activity;
	
	UserInfoLoginCheckListener2(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null == activity.loginInfo) {
			ToastUtils.show(activity, "您尚未登录，请先登录");
			return;
		}
		
		activity.fetchUserInfoAndShow();
	}

}
