/*
 * Shows an indeterminate waiting dialog, then asks the pay activity to send the payment request.
 * The dialog is stored on the activity so the response handler can dismiss it.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

/**
 * 开始支付点击事件监听器。
 */
class PayStartClickListener implements View.OnClickListener {

	final UserPayActivity payActivity;

	PayStartClickListener(UserPayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		payActivity.progressDialog = ProgressDialog.show(payActivity, "",
				payActivity.getResources().getString(R.string.dialog_waiting),
				true);
		payActivity.requestPay();
	}

}
