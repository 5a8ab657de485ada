package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

class CustomIdentificationTypeClickListener implements View.OnClickListener {

	final CustomIdentificationActivity activity;

	CustomIdentificationTypeClickListener(
			final CustomIdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.id_front:
			activity.currentTarget = 101;
			activity.pickRequestCode = 102;
			break;
		case R.id.id_back:
			activity.currentTarget = 201;
			activity.pickRequestCode = 202;
			break;
		case R.id.license_layout:
			activity.currentTarget = 301;
			activity.pickRequestCode = 302;
			break;
		case R.id.attorney_layout:
			activity.currentTarget = 401;
			activity.pickRequestCode = 402;
			break;
		default:
			break;
		}
		activity.setTheme(R.style.ActionSheetStyleIOS7);
		activity.showImagePicker();
	}
}
