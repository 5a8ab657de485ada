/*
 * Checks the nickname field before saving. An empty field shows a prompt and stops; otherwise the
 * activity's saveUserInfo starts the save.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

class UserInfoEditSaveListener implements View.OnClickListener {

	final UserInfoEditActivity activity;

	UserInfoEditSaveListener(UserInfoEditActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (StringUtils.isEmpty(activity.nameEdit.getText().toString())) {
			ToastUtils.show(activity, "请填写昵称");
			return;
		}
		activity.saveUserInfo();
	}

}
