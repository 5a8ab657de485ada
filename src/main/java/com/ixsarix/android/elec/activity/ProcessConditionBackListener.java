/*
 * Back button on the process condition screen; it acts like the system back key by calling
 * onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ProcessConditionBackListener implements View.OnClickListener {

	final ProcessConditionActivity activity;

	ProcessConditionBackListener(ProcessConditionActivity conditionActivity) {
		activity = conditionActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
