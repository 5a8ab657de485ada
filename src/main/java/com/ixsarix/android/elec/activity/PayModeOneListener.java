/*
 * Selects payment mode 1 on the pay activity and redraws the three radio-style buttons so only
 * modeOneButton shows the checked drawable. Clicking the mode that is already selected changes
 * nothing.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

/**
 * 支付方式1点击事件监听器。
 */
class PayModeOneListener implements View.OnClickListener {

	final UserPayActivity payActivity;

	PayModeOneListener(UserPayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		if (1 != payActivity.payMode) {
			payActivity.payMode = 1;

			payActivity.modeThreeButton
					.setBackgroundResource(R.drawable.radio_button);
			payActivity.modeTwoButton
					.setBackgroundResource(R.drawable.radio_button);
			payActivity.modeOneButton
					.setBackgroundResource(R.drawable.radio_button_checked);
		}
	}
}
