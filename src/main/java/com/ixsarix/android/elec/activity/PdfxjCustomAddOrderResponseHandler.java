/*
 * Handles the check reply that comes before creating a custom order. Code 1 runs input validation;
 * if that passes, it opens a new submitting dialog and starts a worker thread running
 * PdfxjCustomAddOrderRunnable. Other codes, and parse exceptions mapped to -10 or 500, put a text
 * in statusMessage and show it as a tip. The code is kept in submitResult, apart from the
 * resultCode that the later message handler reads.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * 
 * @类名: PdfxjCustomAddOrderResponseHandler
 * @描述: 创建定制订单的请求回调
 */
class PdfxjCustomAddOrderResponseHandler extends TextHttpResponseHandler {
	final PdfxjCustomAddOrderActivity activity;

	PdfxjCustomAddOrderResponseHandler(PdfxjCustomAddOrderActivity activity) {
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
			// The check's own dialog is closed first, so the submit step can open a fresh one in
			// the same progressDialog field.
			activity.progressDialog.dismiss();
			Map<String, String> map = AccountApi.parseRemark(arg2);

			// 加载返回结果
			activity.submitResult = Integer.parseInt(map.get("result"));

			if (activity.handleTimeout(activity.submitResult)) {
				return;
			}

			// 验证通过，提交订单
			if (activity.submitResult == 1) {
				// A failed validation returns here with no tip from this handler, because
				// submitResult is already 1.
				if (!activity.validateInput()) {
					return;
				}

				// 加载中动画
				activity.progressDialog = ProgressDialog.show(activity, "",
						activity.getResources().getString(R.string.submitting), true);

				// 新建线程处理请求及数据解析
				new Thread(new PdfxjCustomAddOrderRunnable(this)).start();
				// 验证失败，显示原因
			} else {
				// An empty remark falls back to a fixed failure text.
				String remark = map.get("remark");
				activity.statusMessage = StringUtils.isEmpty(remark) ? "操作失败！"
						: remark;
			}
		} catch (HttpHostConnectException e) {
			activity.submitResult = -10;
			activity.statusMessage = activity.getResources().getString(
					R.string.net_anomaly);
			e.printStackTrace();
		} catch (Exception e) {
			activity.submitResult = 500;
			activity.statusMessage = activity.getResources().getString(
					R.string.diaster_anomaly);
			e.printStackTrace();
		}
		// 处理失败，显示提示信息
		if (activity.submitResult != 1) {

			activity.showTip(activity.statusMessage);
		}
	}

}
