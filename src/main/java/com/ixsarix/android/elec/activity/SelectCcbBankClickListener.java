/*
 * Selects bank code "2" with its name in the add-account popup, for SubmitAccountClickListener to
 * copy into the new Bank.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.view.View;

class SelectCcbBankClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	SelectCcbBankClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.bankCode = "2";
		activity.selectedBankName = "中国建设银行";
		// resetRowColors runs first, so only rowThird keeps the highlight color.
		activity.resetRowColors();
		activity.rowThird.setBackgroundColor(Color.parseColor("#f9f9f9"));
	}

}
