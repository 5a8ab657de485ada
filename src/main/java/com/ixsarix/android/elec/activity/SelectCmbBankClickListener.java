/*
 * Selects bank code "5" with its name in the add-account popup, for SubmitAccountClickListener to
 * copy into the new Bank.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class SelectCmbBankClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	SelectCmbBankClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.bankCode = "5";
		activity.selectedBankName = "中国招商银行";
		// resetRowColors runs first, so only rowA keeps the highlight color.
		activity.resetRowColors();
		activity.rowA.setBackgroundColor(Color.parseColor("#f9f9f9"));
	}

}
