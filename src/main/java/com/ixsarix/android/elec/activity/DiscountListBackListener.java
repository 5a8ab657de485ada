/*
 * Click handler that sends a tap on the bound view to the discount list screen's back navigation.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class DiscountListBackListener implements View.OnClickListener {
	private final DiscountListActivity activity;

	DiscountListBackListener(DiscountListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
