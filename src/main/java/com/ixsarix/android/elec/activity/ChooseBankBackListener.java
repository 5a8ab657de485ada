/*
 * Click listener that sends a tap on the back control to the bank-choosing activity's own back
 * handling.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ChooseBankBackListener implements View.OnClickListener {

	final ChooseBankActivity activity;

	ChooseBankBackListener(ChooseBankActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}

}
