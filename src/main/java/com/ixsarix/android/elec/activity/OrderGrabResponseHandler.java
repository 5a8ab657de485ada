/*
 * Processes the reply to a grab, accept or reject action on an order and turns it into a message
 * for OrderInfoActivity. The handler's tag carries which button was pressed, and orderType picks
 * grab wording (0) or accept/reject wording. Parse failures set code -10 or 500, as in the other
 * order handlers. Every path that gets past handleTimeout shows the message. On success the screen
 * closes, and returns result code 20 with extras when it was opened with a position.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.api.OrderApi;

class OrderGrabResponseHandler extends TextHttpResponseHandler {
	final OrderInfoActivity activity;

	OrderGrabResponseHandler(OrderInfoActivity activity) {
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

		// The tag must hold a numeric value before the request is sent. It is read outside the
		// try, so a missing or non-numeric tag throws here before the dialog is dismissed.
		int clickFlag = Integer.valueOf(getTag().toString());
		activity.progressDialog.dismiss();
		try {
			Map<String, String> map = null;
			if (activity.orderType == 0) {
				map = OrderApi.parseResultMessage(arg2);
			} else {
				map = OrderApi.parseResultMessage(arg2);
			}

			// 加载返回结果，操作结果，操作结果说明
			activity.resultCode = Integer.parseInt(map.get("result"));
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}
			if (activity.resultCode == 1) {
				// 派工抢单，显示“抢单成功”
				if (activity.orderType == 0) {
					activity.resultMessage = "抢单成功！";
				}
				// 指定派工，显示“接单成功”或“拒单成功”
				else {
					// 点击“拒单”的操作，显示“拒单成功！”
					if (clickFlag == 4)
						activity.resultMessage = "拒单成功！";
					// 点击“接单”的操作，显示“接单成功！”
					else
						activity.resultMessage = "接单成功！";
				}
			}
			// 操作失败，读取失败原因
			else {
				// A failed reply with an empty remark falls back to a fixed failure text.
				String remark = map.get("remark");
				activity.resultMessage = StringUtils
						.isEmpty(remark) ? "抢单失败！"
						: map.get("remark");
			}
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
		// This is also reached after the catch blocks, so network and parse errors are shown the
		// same way as failures reported by the server.
		activity.showTip(activity.resultMessage);
		// 操作成功，返回结果并关闭当前页面
		if (activity.resultCode == 1) {

			// 从首页订单列表进入，关闭当前页面
			if (!StringUtils.isEmpty(activity.position)) {
				// Result 20 and the menuType, position and fromType extras go back through
				// setResult before finishing. Without a position, the screen finishes with no
				// result set.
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

	}
}
