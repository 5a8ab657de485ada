/*
 * Handles the estimate and payment response for one order item. It dismisses the dialog and parses
 * the body with AccountApi.parseEstimatePay. After the timeout check, code 1 stores the
 * EstimatePayInfo and calls showPayInfo. Any other code shows the msg tip and marks the current
 * ElecInfo to show its result, so the adapter redraws that item.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

/**
 * 评价项显示
 *
 */
class GyxxCustomOrderInfoEstimateHandler extends TextHttpResponseHandler {

    private final GyxxCustomOrderInfoActivity activity;

    GyxxCustomOrderInfoEstimateHandler(
            final GyxxCustomOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                          final String responseString, final Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(final int i, final Header[] headers, final String responseString) {
        activity.progressDialog.dismiss();
        Map<String, Object> map = AccountApi.parseEstimatePay(responseString);
        activity.resultCode = (Integer) map.get("rs");
        // When handleTimeout returns true, neither remark nor payInfo is updated.
        if (!activity.handleTimeout(activity.resultCode)) {
            activity.remark = (String) map.get("msg");
            if (activity.resultCode == 1) { // 成功显示信息
                activity.payInfo = (EstimatePayInfo) map.get("estimatePayInfo");
                activity.showPayInfo();
            } else {
                activity.showTip(activity.remark);
                // Setting showResult makes the item click listener skip this item afterwards,
                // since it only loads items whose isShowResult is false.
                activity.elecInfo.setShowResult(true);
                activity.elecAdapter.notifyDataSetChanged();
            }
        }
    }
}
