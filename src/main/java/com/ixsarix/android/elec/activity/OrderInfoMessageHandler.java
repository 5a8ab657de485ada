/*
 * Main-thread handler that applies results already stored on OrderInfoActivity, chosen by
 * message.what. Case 1 shows or hides the order detail, 2 reports a grab result and may close the
 * screen, and 3 shows the pay result. It reads shared fields, not message payloads, so the sender
 * must write resultCode, resultMessage, payResult or remark before posting.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

class OrderInfoMessageHandler extends Handler {
	final OrderInfoActivity activity;

	OrderInfoMessageHandler(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// 加载数据
		if (message.what == 1) {
			// 两个请求的结果均不为 -10001 时关闭加载框
			if (activity.resultCode != -10001 && activity.payResult != -10001) {
				activity.progressDialog.dismiss();
			}
			// 加载订单详情失败，显示提示信息
			if (activity.resultCode != 1) {
				ToastUtils.showToast(activity, activity.resultMessage);
				activity.hideLayouts();
			}
			// 加载订单详情成功，显示订单详情
			else {
				activity.showOrderDetail();
				activity.initMap();
			}
		}
		// 抢单
		else if (message.what == 2) {
			// Case 2 always dismisses the dialog, unlike cases 1 and 3, which skip it while either
			// result is -10001.
			activity.progressDialog.dismiss();
			ToastUtils.showToast(activity, activity.resultMessage);
			// 抢单成功，返回结果并关闭当前页面
			if (activity.resultCode == 1) {

				// 从首页订单列表进入，关闭当前页面
				if (!StringUtils.isEmpty(activity.position)) {
					Intent intent = new Intent(activity,
							FragmentMainActivity.class);
					intent.putExtra("menuType", "myOrder");
					intent.putExtra("position", activity.position);
					intent.putExtra("fromType", activity.fromType);
					activity.setResult(20, intent);
					activity.finish();
				}
				// 其他情况
				else {
					// 关闭当前页面
					activity.finish();
				}
			}
		} else if (message.what == 3) {
			if (activity.resultCode != -10001 && activity.payResult !=-10001) {
				activity.progressDialog.dismiss();
			}
			// remark holds the pay reply's text, kept apart from resultMessage, which holds the
			// detail or grab text.
			if (activity.payResult != 1) {
				ToastUtils.showToast(activity, activity.remark);
			} else {
				activity.showAppraise();
			}
		}
	}

}
