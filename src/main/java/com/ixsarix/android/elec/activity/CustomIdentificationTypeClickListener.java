/*
 * Maps the tapped image view to a target code and a pick request code on the activity, then opens
 * the image picker. A view not listed keeps the previous codes.
 */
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
		case R.id.ca_front_image:
			activity.currentTarget = 101;
			activity.pickRequestCode = 102;
			break;
		case R.id.ca_back_image:
			activity.currentTarget = 201;
			activity.pickRequestCode = 202;
			break;
		case R.id.ca_license_image:
			activity.currentTarget = 301;
			activity.pickRequestCode = 302;
			break;
		case R.id.ca_attorney_image:
			activity.currentTarget = 401;
			activity.pickRequestCode = 402;
			break;
		default:
			break;
		}
		// The theme is set before showImagePicker is called, so views it inflates afterwards use
		// the action sheet style.
		activity.setTheme(R.style.ActionSheetStyleIOS7);
		activity.showImagePicker();
	}
}
