/*
 * Opens UserGetMoneyActivity with the current balance under "total", using request code 33, the
 * same code UserMoneyInfoRechargeListener uses.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserMoneyInfoGetMoneyListener implements View.OnClickListener {

	final UserMoneyInfoActivity activity;
	
	UserMoneyInfoGetMoneyListener(UserMoneyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserGetMoneyActivity.class);
		intent.putExtra("total", activity.balance);
		activity.startActivityForResult(intent, 33);
	}

}
