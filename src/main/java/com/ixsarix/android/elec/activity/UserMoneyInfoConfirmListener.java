/*
 * Confirms the money screen. It returns result code 32 with the current balance string under
 * "total", then closes the activity.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserMoneyInfoConfirmListener implements View.OnClickListener {

	final UserMoneyInfoActivity activity;
	
	UserMoneyInfoConfirmListener(UserMoneyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent localIntent = new Intent();
		localIntent.putExtra("total", activity.balance);
		activity.setResult(32, localIntent);
		activity.finish();
	}

}
