/*
 * Sends clicks on the back control to the activity's onBackPressed, the same as the system back
 * key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RecordViewBackListener implements View.OnClickListener {
	final RecordViewActivity activity;

	RecordViewBackListener(RecordViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
