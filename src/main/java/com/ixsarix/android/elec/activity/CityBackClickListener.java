/*
 * Makes the city picker's back button behave like the system back key by passing the click to the
 * activity's back handling.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class CityBackClickListener implements View.OnClickListener {
	final SelectCityActivity activity;

	CityBackClickListener(SelectCityActivity selectCityActivity) {
		this.activity = selectCityActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
