package com.ixsarix.android.elec.activity;

import android.view.View;

class ChooseBankBackListener implements View.OnClickListener {

	final ChooseBankActivity activity;

	ChooseBankBackListener(ChooseBankActivity paramChooseBankActivity) {
		activity = paramChooseBankActivity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}

}
