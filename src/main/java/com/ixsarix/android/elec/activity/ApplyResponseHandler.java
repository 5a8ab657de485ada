/*
 * Handles the server reply to an apply request made from ApplyActivity and writes the parsed code
 * and message into the activity's fields. Both callbacks dismiss the activity's progress dialog
 * first, so that dialog must be shown before the request starts. A result of 1 closes the screen
 * with RESULT_OK (-1); any other result is shown as a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class ApplyResponseHandler extends TextHttpResponseHandler {
	final ApplyActivity activity;

	ApplyResponseHandler(ApplyActivity activity) {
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
		// 加载返回结果
		final Map<String, Object> map = AccountApi.parseOnlineCounts(arg2);

		// The "rs" entry is cast straight to Integer. If handleTimeout returns true, the reply is
		// left to it and nothing more is done here.
		activity.resultCode = (Integer) map.get("rs");

		if (activity.handleTimeout(activity.resultCode)) {
			return;
		}

		activity.resultMessage = (String) map.get("msg");
		// 申请成功，返回结果并关闭页面
		if (activity.resultCode == 1) {
			activity.setResult(-1);
			activity.finish();
		}
		// 申请失败，显示提示信息
		else
			activity.showTip(activity.resultMessage);
	}
}
