/*
 * Selects payment mode 3 on the pay activity and redraws the three radio-style buttons so only
 * modeThreeButton shows the checked drawable. Clicking the mode that is already selected changes
 * nothing.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

/**
 * 支付方式3点击事件监听器。
 */
class PayModeThreeListener implements View.OnClickListener {

	final UserPayActivity payActivity;

	PayModeThreeListener(UserPayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		if (3 != payActivity.payMode) {
			payActivity.payMode = 3;

			payActivity.modeThreeButton
					.setBackgroundResource(R.drawable.radio_button_checked);
			payActivity.modeTwoButton
					.setBackgroundResource(R.drawable.radio_button);
			payActivity.modeOneButton
					.setBackgroundResource(R.drawable.radio_button);
		}
	}

}
