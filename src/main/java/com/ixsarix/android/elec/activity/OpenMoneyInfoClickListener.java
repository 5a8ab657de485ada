/*
 * Opens the money-info screen from the purse activity and expects a result back.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class OpenMoneyInfoClickListener implements View.OnClickListener {

	final UserPurseActivity purseActivity;

	OpenMoneyInfoClickListener(UserPurseActivity purseActivity) {
		this.purseActivity = purseActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(purseActivity, UserMoneyInfoActivity.class);

		// The purse activity receives request code 31 in its result callback.
		purseActivity.startActivityForResult(intent, 31);
	}
}
