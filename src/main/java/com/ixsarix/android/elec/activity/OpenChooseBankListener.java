package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 打开开户银行列表，选中的银行名称由onActivityResult(305, 305)的"name"带回
 */
class OpenChooseBankListener implements View.OnClickListener {

	final Activity activity;

	OpenChooseBankListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ChooseBankActivity.class), 305);
	}
}
