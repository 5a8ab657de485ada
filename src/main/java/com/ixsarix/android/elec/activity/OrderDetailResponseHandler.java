/*
 * Turns the order-detail reply into OrderInfoActivity state, then either shows the order and its
 * map or hides the layouts with a tip. Parse failures do not reach onFailure. A
 * HttpHostConnectException becomes code -10 and any other exception becomes 500, each with a
 * resource message. Both then fall through to the same display step as a parsed reply.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class OrderDetailResponseHandler extends TextHttpResponseHandler {
	final OrderInfoActivity activity;

	OrderDetailResponseHandler(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(
				R.string.net_anomaly));
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		activity.progressDialog.dismiss();
		try {
			// 加载返回结果，操作结果，操作结果说明
			final Map<String, Object> map = OrderApi
					.parseOrderDetail(arg2);
			// The "result" entry arrives as a String and is parsed here, so a non-numeric value
			// ends in the generic catch with code 500.
			activity.resultCode = Integer.parseInt((String) map
					.get("result"));
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}
			activity.orderInfo = (OrderInfo) map.get("order");
			activity.resultMessage = (String) map.get("remark");
		} catch (HttpHostConnectException e) {
			activity.resultCode = -10;
			activity.resultMessage = activity.getResources().getString(
					R.string.net_anomaly);
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultCode = 500;
			activity.resultMessage = activity.getResources().getString(
					R.string.diaster_anomaly);
			e.printStackTrace();
		}

		// 两个请求的结果均不为 -10001 时关闭加载框
		if (activity.resultCode != -10001 && activity.payResult !=-10001) {
			activity.progressDialog.dismiss();
		}
		// 加载订单详情失败，显示提示信息
		if (activity.resultCode != 1) {
			activity.showTip(activity.resultMessage);
			activity.hideLayouts();
		}
		// 加载订单详情成功，显示订单详情
		else {
			// initMap runs only on success, after orderInfo has been set; the location listener
			// reads orderInfo later.
			activity.showOrderDetail();
			activity.initMap();
		}

	}
}
