/*
 * Click handler for the first contact row; it opens CompanyIntroductionActivity from the contact
 * screen and passes no extras.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class ContactUsFirstEmptyListener implements View.OnClickListener {

	final ContactUsActivity activity;

	ContactUsFirstEmptyListener(final ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// 点击标志：打开公司介绍
		activity.startActivity(new Intent(activity, CompanyIntroductionActivity.class));
	}

}
