/*
 * Selects bank code "3" with its name in the add-account popup, for SubmitAccountClickListener to
 * copy into the new Bank.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class SelectBocomBankClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	SelectBocomBankClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.bankCode = "3";
		activity.selectedBankName = "中国交通银行";
		// resetRowColors runs first, so only rowSecond keeps the highlight color.
		activity.resetRowColors();
		activity.rowSecond.setBackgroundColor(Color.parseColor("#f9f9f9"));
	}

}
