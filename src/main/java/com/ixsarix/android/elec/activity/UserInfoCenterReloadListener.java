/*
 * Re-requests the user's identity state when a user is logged in, then reloads the stored login
 * info into the activity.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;

//重新加载
class UserInfoCenterReloadListener implements View.OnClickListener {

	final UserInfoCenterActivity activity;

	UserInfoCenterReloadListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (null == activity.loginInfo) {
			ToastUtils.show(activity, "您尚未登录，请先登录");
			return;
		}

		activity.requestAuthentication();
		// Reads the object stored under "LOGININFO_OBJ" and replaces the in-memory loginInfo after
		// the request has been issued.
		LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", activity);
		activity.loginInfo = loginInfo;
	}
}
