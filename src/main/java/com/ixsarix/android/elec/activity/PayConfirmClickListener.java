/*
 * Acts on the confirm button according to the payMode chosen on the pay activity. Mode 3 shows a
 * not-available toast, and mode 2 starts payment at once. Mode 1 checks the balance, then reveals
 * the confirmation panel, fills the amount, balance and account name texts, and sets confirmed to
 * true. Any other mode does nothing.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

/**
 * 确认支付点击事件监听器。
 */
class PayConfirmClickListener implements View.OnClickListener {

	final UserPayActivity payActivity;

	PayConfirmClickListener(UserPayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		// 该支付方式尚未开通
		if (3 == payActivity.payMode) {
			ToastUtils.showToast(payActivity, "对不起，该服务尚未开通");
			return;
		}

		// 直接发起支付。
		if (2 == payActivity.payMode) {
			payActivity.pay();
			return;
		}

		// 使用账户余额支付
		if (1 == payActivity.payMode) {
			// Double.valueOf throws NumberFormatException if amount is not numeric. When the
			// amount exceeds the balance, for example 50 against 30.5, the click returns silently
			// and the panel stays hidden.
			if (Double.valueOf(payActivity.amount) > payActivity.account
					.getBalance()) {
				return;
			}

			// 显示支付确认页面。
			payActivity.payInfoLayout.setVisibility(View.VISIBLE);
			payActivity.payFooterLayout.setVisibility(View.VISIBLE);

			payActivity.amountText.setText(payActivity.amount + "元");

			// 更新余额。
			if (!StringUtils.isEmpty(payActivity.balance)) {
				payActivity.balance = UserPayActivity.formatMoney(
						payActivity.balance, "0.00");
				payActivity.accountBalanceText.setText("账户余额"
						+ payActivity.balance + "元");
			} else {
				payActivity.balance = "0.00";
				payActivity.accountBalanceText.setText("账户余额"
						+ payActivity.balance + "元");
			}

			payActivity.accountNameText.setText(payActivity.accountName);

			payActivity.confirmed = true;
		}
	}

}
