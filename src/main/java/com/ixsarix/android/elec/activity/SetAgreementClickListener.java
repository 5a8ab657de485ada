/*
 * Opens AgreementsActivtiy from the SetActivity screen when the view is clicked.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SetAgreementClickListener implements OnClickListener {

	final SetActivity activity;

	SetAgreementClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent(this.activity, AgreementsActivtiy.class);
		// forType is put as the String "3", not as an int extra.
		mIntent.putExtra("forType", "3");
		this.activity.startActivity(mIntent);
	}

}
