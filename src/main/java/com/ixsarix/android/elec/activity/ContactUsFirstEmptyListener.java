package com.ixsarix.android.elec.activity;

import android.view.View;

class ContactUsFirstEmptyListener implements View.OnClickListener {

	final ContactUsActivity activity;

	ContactUsFirstEmptyListener(final ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
	}

}
