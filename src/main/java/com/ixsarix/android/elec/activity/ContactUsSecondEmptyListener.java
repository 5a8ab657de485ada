package com.ixsarix.android.elec.activity;

import android.view.View;

class ContactUsSecondEmptyListener implements View.OnClickListener {

	final ContactUsActivity activity;

	ContactUsSecondEmptyListener(final ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
	}

}
