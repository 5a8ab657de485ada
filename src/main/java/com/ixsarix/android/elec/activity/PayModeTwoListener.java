/*
 * Selects payment mode 2 on the pay activity and redraws the three radio-style buttons so only
 * modeTwoButton shows the checked drawable. Clicking the mode that is already selected changes
 * nothing.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

/**
 * 支付方式2点击事件监听器。
 */
class PayModeTwoListener implements View.OnClickListener {

	final UserPayActivity payActivity;

	PayModeTwoListener(UserPayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		if (2 != payActivity.payMode) {
			payActivity.payMode = 2;

			payActivity.modeThreeButton
					.setBackgroundResource(R.drawable.radio_button);
			payActivity.modeTwoButton
					.setBackgroundResource(R.drawable.radio_button_checked);
			payActivity.modeOneButton
					.setBackgroundResource(R.drawable.radio_button);
		}
	}
}
