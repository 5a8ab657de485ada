/*
 * Response handler for an order operation request. It parses the body with AccountApi.parseRemark
 * into activity.operationResult. On 1, and if checkLoginState passes, it starts the activity's
 * order request with 1, so any success feedback comes from that follow-up rather than here. Any
 * other code ends in showTip with resultRemark: the server's text, a default, or the connection
 * (-10) or server-error (500) text.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * HTTP请求处理对象：操作订单
 */
class ElecOrderOperateHandler extends TextHttpResponseHandler {

    final TyfwElecOrderInfoActivity activity;

    ElecOrderOperateHandler(TyfwElecOrderInfoActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String resp, Throwable e) {
        activity.loadingDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.network_connection_failed));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        try {
            activity.loadingDialog.dismiss();

            Map<String, String> resultMap = AccountApi.parseRemark(resp);
            // A missing "result" makes parseInt throw NumberFormatException, which is caught below
            // as 500.
            activity.operationResult = Integer.parseInt(resultMap.get("result"));

            // When handleTimeout returns true, nothing more happens here and no tip is shown.
            if (activity.handleTimeout(activity.operationResult)) {
                return;
            }

            if (activity.operationResult == 1) {
                // If the login check fails, operationResult is still 1, so neither a follow-up nor
                // a tip happens.
                if (activity.checkLoginState()) {
                    activity.startOrderRequest(1);
                }
            } else {
                String resultRemark = resultMap.get("remark");
                activity.resultRemark = StringUtils.isEmpty(resultRemark) ? "操作失败！" : resultRemark;
            }
        } catch (HttpHostConnectException connectException) {
            activity.operationResult = -10;
            activity.resultRemark = activity.getResources().getString(R.string.network_connection_failed);
            connectException.printStackTrace();
        } catch (Exception parseError) {
            activity.operationResult = 500;
            activity.resultRemark = activity.getResources().getString(R.string.server_error);
            parseError.printStackTrace();
        }

        // Shows a tip only on failure, since success has already moved on to the follow-up
        // request.
        if (activity.operationResult != 1) {
            activity.showTip(activity.resultRemark);
        }
    }
}
