package com.ixsarix.android.elec.activity;

import android.view.View;

class ContactUsThirdEmptyListener implements View.OnClickListener {

	final ContactUsActivity activity;

	ContactUsThirdEmptyListener(final ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
	}

}
