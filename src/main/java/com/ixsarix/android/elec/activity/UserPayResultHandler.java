/*
 * Handles the payment result posted as message 1. It dismisses the paying dialog and reads the
 * status from the result string. On success it sets result code 22 and closes the activity.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.PayResult;

class UserPayResultHandler extends Handler {

	final UserPayActivity activity;

	UserPayResultHandler(UserPayActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Other message codes are ignored; 1 matches what UserPayTaskRunnable sends.
		case 1:
			activity.progressDialog.dismiss();
			PayResult payResult = new PayResult((String) msg.obj);

			payResult.getResult();

			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastUtils.show(activity, "支付成功");
				activity.setResult(22);
				activity.finish();
			} else {
				// "8000"代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastUtils.show(activity, "支付结果确认中");

				} else {
					// 除"6001"以外的其他值提示支付失败
					if (!TextUtils.equals(resultStatus, "6001")) {
						// For 6001 this step is skipped, so no toast appears and the screen stays
						// open, as with 8000.
						ToastUtils.show(activity, "支付失败" + payResult.toString());
					}
				}
			}
			break;
		}
	}

}
