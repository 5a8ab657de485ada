/*
 * Handles the payment and appraisal response for an order. It stores the parsed PayInfo, Appraise,
 * result code and remark on the activity, then shows the appraisal on code 1 or toasts the remark
 * otherwise. On failure it stores the network error text as resultText and toasts it.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

/**
 * 获取评价信息
 *
 */
class GyxxOrderInfoPayHandler extends TextHttpResponseHandler {

    private final GyxxOrderInfoActivity activity;

    GyxxOrderInfoPayHandler(final GyxxOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                          final String responseString, final Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.resultText = activity.getResources().getString(R.string.msg_error_network);
        ToastUtils.showToast(activity, activity.resultText);
    }

    @Override
    public void onSuccess(final int i, final Header[] headers, final String responseString) {
        activity.progressDialog.dismiss();
        Map<String, Object> map = OrderApi.parseEstimatePay(responseString);
        activity.payInfo = (PayInfo) map.get("payInfo");
        activity.appraise = (Appraise) map.get("appraise");
        // "result" must be a numeric string; otherwise parseInt throws after payInfo and appraise
        // are set but before payResult and resultText change.
        activity.payResult = Integer.parseInt((String) map.get("result"));
        activity.resultText = (String) map.get("remark");
        // Same guard as message 3 in the message handler: -10001 in either errorCode or payResult
        // skips this dismissal.
        if (activity.errorCode != -10001 && activity.payResult != -10001) {
            activity.progressDialog.dismiss();
        }
        // Any code other than 1, e.g. -10001, toasts the remark text.
        if (activity.payResult != 1) {
            ToastUtils.showToast(activity, activity.resultText);
        } else {
            activity.showAppraise();
        }
    }
}
