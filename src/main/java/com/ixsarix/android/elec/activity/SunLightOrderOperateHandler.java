/*
 * Handles the reply to a preliminary operation on the order screen. On result 1 with an authorized
 * user, it sends the follow-up order action 1; on any other result, it shows the server remark or
 * a default failure tip. Timeout codes go to handleTimeout, which ends the method early when it
 * claims them.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class SunLightOrderOperateHandler extends TextHttpResponseHandler {

    final SunLightOrderInfoActivity activity;

    SunLightOrderOperateHandler(SunLightOrderInfoActivity activity) { this.activity = activity;}

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.common_remark_loaded_net_error));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        try {
            activity.progressDialog.dismiss();
            Map<String, String> responseMap = AccountApi.parseRemark(s);
            activity.operationResult = Integer.parseInt(responseMap.get("result"));
            if (activity.handleTimeout(activity.operationResult)) {
                return;
            }
            // 判断线程访问结果，获取异步请求中的状态信息
            if (activity.operationResult == 1) {
                // When isAuthorized is false, nothing further happens, and because the code is 1,
                // no tip is shown either.
                if (activity.isAuthorized()) {
                    activity.requestOrderAction(1);
                }
            } else {
                String resultMessage = responseMap.get("remark");
                // errorMessage is set only on this failure branch, so code 1 leaves any earlier
                // text in place.
                activity.errorMessage = StringUtils.isEmpty(resultMessage) ? "操作失败！"
                        : resultMessage;
            }
        } catch (HttpHostConnectException hhce) {
            activity.operationResult = -10;
            activity.errorMessage = activity.getResources().getString(
                    R.string.common_remark_loaded_net_error);
            hhce.printStackTrace();
        } catch (Exception ex) {
            activity.operationResult = 500;
            activity.errorMessage = activity.getResources().getString(
                    R.string.common_remark_loaded_internal_error);
            ex.printStackTrace();
        }
        // The exception paths set -10 or 500, so they also reach this tip with their own error
        // text.
        if (activity.operationResult != 1) {
            activity.showTip(activity.errorMessage);// 提示无效操作
        }
    }
}
