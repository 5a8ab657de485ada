/*
 * Routes a click on the back control to the activity's onBackPressed, so it acts the same as the
 * system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RecordModifyBackListener implements View.OnClickListener {

	final RecordModifyActivity activity;

	RecordModifyBackListener(RecordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
