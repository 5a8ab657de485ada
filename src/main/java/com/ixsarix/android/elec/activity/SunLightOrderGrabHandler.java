/*
 * Handles the response to an order action sent from the order info screen and turns it into a tip
 * and, on success, a closed screen. The activity's orderType and the request tag pick the success
 * wording, and the server remark or a default supplies the failure text. When the code is 1 and a
 * position is known, the activity returns result 20 with an intent naming the myOrder menu and
 * that position.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import android.content.Intent;

import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class SunLightOrderGrabHandler extends TextHttpResponseHandler {

    final SunLightOrderInfoActivity activity;

    SunLightOrderGrabHandler(SunLightOrderInfoActivity activity) { this.activity = activity;}

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.common_remark_loaded_net_error));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        // The tag must be set on the handler before the request; a null tag throws
        // NullPointerException here, outside the try block.
        Integer requestType = Integer.valueOf(getTag().toString());
        activity.progressDialog.dismiss();
        try {
            Map<String, String> responseMap = null;
            // 获取异步请求中的状态信息
            if (activity.orderType == 0) {
                responseMap = OrderApi.parseResultMessage(s);
            } else {
                responseMap = OrderApi.parseResultMessage(s);
            }
            activity.resultCode = Integer.parseInt(responseMap.get("result"));
            // When handleTimeout claims the code, the method returns before any tip is shown or
            // the screen is finished.
            if (activity.handleTimeout(activity.resultCode)) {
                return;
            }
            if (activity.resultCode == 1) {
                if (activity.orderType == 0) {
                    activity.errorMessage = "抢单成功！";
                } else if (requestType == 4) {
                    activity.errorMessage = "拒单成功！";
                } else {
                    activity.errorMessage = "接单成功！";
                }
            } else {
                String resultMessage = responseMap.get("remark");
                activity.errorMessage = StringUtils.isEmpty(resultMessage) ? "抢单失败！"
                        : responseMap.get("remark");
            }
        } catch (HttpHostConnectException hhce) {
            activity.resultCode = -10;
            activity.errorMessage = activity.getResources().getString(
                    R.string.common_remark_loaded_net_error);
            hhce.printStackTrace();
        } catch (Exception ex) {
            activity.resultCode = 500;
            activity.errorMessage = activity.getResources().getString(
                    R.string.common_remark_loaded_internal_error);
            ex.printStackTrace();
        }
        // The tip is shown on every path that reaches this line, including the exception codes -10
        // and 500.
        activity.showTip(activity.errorMessage);// 提示
        if (activity.resultCode == 1) {
            if (!StringUtils.isEmpty(activity.position)) {
                Intent intent = new Intent(activity, FragmentMainActivity.class);
                intent.putExtra("menuType", "myOrder");
                intent.putExtra("position", activity.position);
                activity.setResult(20, intent);
                activity.finish();
            } else {
                activity.finish();
            }
        }
    }
}
