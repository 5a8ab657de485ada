/*
 * Handles the server reply to a recharge request on RechargeActivity. After dismissing the
 * progress dialog it parses result and remark. handleTimeout gets the first chance to take the
 * reply. On result 1 it starts payment through pay(), unless rechargeType is 1. Failures and parse
 * errors set resultMessage and show it as a tip.
 */
package com.ixsarix.android.elec.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;

class RechargeResponseHandler extends TextHttpResponseHandler {
    final RechargeActivity activity;

    RechargeResponseHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.progressDialog.dismiss();
        // A transport failure only shows the connection tip; resultCode and resultMessage are not
        // touched.
        activity.showTip(activity.getResources().getString(R.string.common_error_conn));
    }
    
    @Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		activity.progressDialog.dismiss();
		try {
			Map<String, String> resultMap = AccountApi.parseRemark(responseString);
			activity.resultCode = Integer.parseInt(resultMap.get("result"));
			// When handleTimeout returns true the method stops here, before any tip is shown.
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}
			if (activity.resultCode == 1) {
				// Type 1 gets its own refusal tip and returns; resultCode is 1, so the final tip
				// would not appear anyway.
				if (activity.rechargeType == 1) {
					activity.showTip("对不起，微信支付尚未开通");
					return;
				}
				activity.pay();
			} else {
				String remark = resultMap.get("remark");
				// Falls back to a fixed failure text when the remark is empty or absent.
				activity.resultMessage = StringUtils.isEmpty(remark)? "操作失败！" : remark;
			}
		} catch (HttpHostConnectException e) {
			activity.resultCode = -10;
			activity.resultMessage = activity.getResources().getString(R.string.common_error_conn);
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultCode = 500;
			activity.resultMessage = activity.getResources().getString(R.string.common_error_parse);
			e.printStackTrace();
		}
		// Success shows nothing; failures show the message set above, including -10 and 500.
		if (activity.resultCode != 1) {
			activity.showTip(activity.resultMessage);
		}
	}
}
