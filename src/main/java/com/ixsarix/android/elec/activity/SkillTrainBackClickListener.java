/*
 * Sends the back button on SkillTrainActivity to onBackPressed, so it behaves like the device back
 * key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SkillTrainBackClickListener implements OnClickListener {

	final SkillTrainActivity activity;

	SkillTrainBackClickListener(SkillTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}

}
