/*
 * Opens RechargeActivity for a result with request code 33, the same code
 * UserMoneyInfoGetMoneyListener uses.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserMoneyInfoRechargeListener implements View.OnClickListener {

	final UserMoneyInfoActivity activity;
	
	UserMoneyInfoRechargeListener(UserMoneyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RechargeActivity.class);
		activity.startActivityForResult(intent, 33);
	}

}
