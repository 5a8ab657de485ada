/*
 * Selects bank code "4" with its name in the add-account popup, for SubmitAccountClickListener to
 * copy into the new Bank.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class SelectAbcBankClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	SelectAbcBankClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.bankCode = "4";
		activity.selectedBankName = "中国农业银行";
		// resetRowColors runs first, so only rowAddAccount keeps the highlight color.
		activity.resetRowColors();
		activity.rowAddAccount.setBackgroundColor(Color.parseColor("#f9f9f9"));
	}

}
