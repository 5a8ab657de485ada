/*
 * Shows payment outcomes on the main thread for PayDemoActivity. what = 1 carries the raw string
 * returned by PayTask.pay, wrapped in PayResult; what = 2 carries the account-check boolean.
 * Status "9000" is shown as paid, "8000" as still being confirmed, and any other status as failed,
 * with the full PayResult text appended. Every message goes to the layout_pay_demo container
 * through commonHelper.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.PayResult;

class PayResultHandler extends Handler {
	final PayDemoActivity activity;

	PayResultHandler(PayDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			/**
			 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
			 */
			String resultInfo = payResult.getResult();// 同步返回需要验证的信息

			// TextUtils.equals accepts a null status without throwing, so a missing status ends in
			// the failure branch.
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// 该笔交易是否真实成功需要商户以自己公司的 订单状态为准
				// 所以商户需要在收到支付成功通知后到自己的服务器上获取支付宝的验证通知
				activity.commonHelper.showMessage(activity, 
						(ViewGroup) activity.findViewById(R.id.layout_pay_demo),"支付成功");
				System.out.println("111111111111111111111111");
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
				if (TextUtils.equals(resultStatus, "8000")) {
					activity.commonHelper.showMessage(activity, 
							(ViewGroup) activity.findViewById(R.id.layout_pay_demo),"支付结果确认中");
				} else {
					// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
					activity.commonHelper.showMessage(activity, 
							(ViewGroup) activity.findViewById(R.id.layout_pay_demo),"支付失败" + payResult.toString());
				}
			}
			break;
		}
		case 2: {
			activity.commonHelper.showMessage(activity, 
					(ViewGroup) activity.findViewById(R.id.layout_pay_demo),"检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}
};
