/*
 * Handles the check reply that comes before an order operation and stores its code in lastResult.
 * A code of 1, with a positive login check, triggers submitOperation(1). Any other code, or a
 * parse exception (-10 for HttpHostConnectException, 500 otherwise), puts a message in
 * resultMessage and shows it as a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.common.StringUtils;

class OrderOperationResponseHandler extends TextHttpResponseHandler {
	final OrderInfoActivity activity;

	OrderOperationResponseHandler(OrderInfoActivity activity) {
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
		try {
			// Dismissed inside the try, so the dialog closes before parsing can fail.
			activity.progressDialog.dismiss();
			Map<String, String> map = AccountApi.parseRemark(arg2);

			// 加载返回结果
			activity.lastResult = Integer.parseInt(map.get("result"));

			if (activity.handleTimeout(activity.lastResult)) {
				return;
			}
			// 验证通过，提交操作
			if (activity.lastResult == 1) {
				// When checkLoginState returns false, no tip follows here, because lastResult is 1
				// and the final check skips it.
				if (activity.checkLoginState()) {
					activity.submitOperation(1);
				}
				// 验证失败，显示原因
			} else {
				String remark = map.get("remark");
				activity.resultMessage = StringUtils.isEmpty(remark) ?
						"操作失败！" : remark;
			}
		} catch (HttpHostConnectException e) {
			activity.lastResult = -10;
			activity.resultMessage = activity.getResources().getString(
					R.string.net_anomaly);
			e.printStackTrace();
		} catch (Exception e) {
			activity.lastResult = 500;
			activity.resultMessage = activity.getResources().getString(
					R.string.diaster_anomaly);
			e.printStackTrace();
		}
		// 处理失败，显示提示信息
		if (activity.lastResult != 1) {
			activity.showTip(activity.resultMessage);
		}

	}

}
