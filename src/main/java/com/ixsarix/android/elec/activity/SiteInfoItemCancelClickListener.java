/*
 * Closes the edit-company dialog opened from the swipe menu without saving; mgrCompany and
 * selectedPosition keep the values set when the menu was tapped.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SiteInfoItemCancelClickListener implements OnClickListener {

	final SiteInfoItemMenuListener parent;

	SiteInfoItemCancelClickListener(SiteInfoItemMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.editDialog.dismiss();
	}

}
