/*
 * Selects bank code "1" with its name in the add-account popup, for SubmitAccountClickListener to
 * copy into the new Bank.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class SelectBocBankClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	SelectBocBankClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.bankCode = "1";
		activity.selectedBankName = "中国银行";
		// resetRowColors runs first, so only rowFirst keeps the highlight color.
		activity.resetRowColors();
		activity.rowFirst.setBackgroundColor(Color.parseColor("#f9f9f9"));
	}

}
