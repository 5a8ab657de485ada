/*
 * Records which image slot was tapped on the identification screen as a pair of request codes,
 * then opens the image-source menu.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

class IdentityTypeClickListener implements View.OnClickListener {
	final ElecIdentificationActivity activity;

	IdentityTypeClickListener(ElecIdentificationActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Each slot sets currentRequest and pickRequest. For example, cert_image2 gives 401 and
		// 402. An id not listed keeps the previous pair.
		switch (v.getId()) {
		case R.id.image1:
			activity.currentRequest = 101;
			activity.pickRequest = 102;
			break;
		case R.id.image2:
			activity.currentRequest = 201;
			activity.pickRequest = 202;
			break;
		case R.id.cert_image1:
			activity.currentRequest = 301;
			activity.pickRequest = 302;
			break;
		case R.id.cert_image2:
			activity.currentRequest = 401;
			activity.pickRequest = 402;
			break;
		case R.id.cert_image3:
			activity.currentRequest = 501;
			activity.pickRequest = 502;
			break;
		case R.id.cert_image4:
			activity.currentRequest = 601;
			activity.pickRequest = 602;
			break;
		}

		// The theme is switched to the action-sheet style on every click, before the menu opens.
		activity.setTheme(R.style.ActionSheetStyleIOS7);
		activity.showImageSourceMenu();
	}

}
