/*
 * Receives payment results posted to the recharge screen as message 1 with a raw result String in
 * obj, wraps it in PayResult and reacts to the status; other message kinds are ignored.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.PayResult;

class PayResultHandler2 extends Handler {
    final RechargeActivity activity;

    PayResultHandler2(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);
			
			// The return value is discarded; only the status read next decides the outcome.
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();

			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastUtils.show(activity, "支付成功");
				// onPaySuccess runs only for 9000; 8000 only shows a pending toast.
				activity.onPaySuccess();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				ToastUtils.show(activity, "支付结果确认中");
			} else if (TextUtils.equals(resultStatus, "6001")) {
				// 6001 不提示
			} else {
				// 支付失败
				ToastUtils.show(activity, "支付失败" + payResult.toString());
			}
			break;
		}
	}
}
