/*
 * Response handler for a grab, accept or reject request sent from TyfwElecOrderInfoActivity. The
 * request tag carries the operation type, and the activity's orderType picks which success message
 * applies. The parsed code is kept in activity.resultCode. Unless handleTimeout takes over, the
 * chosen message goes to showTip. On result 1 the activity finishes, returning result code 20 with
 * its list position when one was set.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * HTTP请求处理对象：抢单
 */
class ElecOrderGrabHandler extends TextHttpResponseHandler {

    final TyfwElecOrderInfoActivity activity;

    ElecOrderGrabHandler(TyfwElecOrderInfoActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String resp, Throwable e) {
        activity.loadingDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.network_connection_failed));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        // The tag must be set to a numeric operation type before the request is sent. A null tag
        // or non-numeric text throws here, outside the try below.
        Integer operateType = Integer.valueOf(getTag().toString());
        Map<String, String> resultMap;
        activity.loadingDialog.dismiss();

        try {
            if (activity.orderType == 0) {
                resultMap = OrderApi.parseResultMessage(resp);
            } else {
                resultMap = OrderApi.parseResultMessage(resp);
            }

            // A missing or non-numeric "result" throws NumberFormatException, which the generic
            // catch turns into 500 with the server-error text.
            activity.resultCode = Integer.parseInt(resultMap.get("result"));

            // When handleTimeout returns true, the method ends with no tip and no finish.
            if (activity.handleTimeout(activity.resultCode)) {
                return;
            }

            // Example: orderType 0 with result 1 gives the grab message for any tag. orderType 1
            // with tag 4 gives the reject message. orderType 1 with tag 3 gives the accept
            // message.
            if (activity.resultCode == 1) {
                if (activity.orderType == 0) {
                    activity.resultRemark = "抢单成功！";
                } else {
                    if (operateType == 4) {
                        activity.resultRemark = "拒单成功！";
                    } else {
                        activity.resultRemark = "接单成功！";
                    }
                }
            } else {
                String resultRemark = resultMap.get("remark");
                // A null or empty server remark falls back to the grab-failed text.
                activity.resultRemark = StringUtils.isEmpty(resultRemark) ? "抢单失败！" : resultMap.get("remark");
            }
        } catch (HttpHostConnectException connectException) {
            // -10 marks a connection error and 500 below marks any other failure. Neither equals
            // 1, so the page stays open.
            activity.resultCode = -10;
            activity.resultRemark = activity.getResources().getString(R.string.network_connection_failed);
            connectException.printStackTrace();
        } catch (Exception parseError) {
            activity.resultCode = 500;
            activity.resultRemark = activity.getResources().getString(R.string.server_error);
            parseError.printStackTrace();
        }

        //提示结果
        activity.loadingDialog.dismiss();
        activity.showTip(activity.resultRemark);

        //数据刷新
        if (activity.resultCode == 1) {
            // position is only non-empty when the page was opened from the main page. It is
            // returned to the caller with menuType "myOrder" under result code 20.
            if (!StringUtils.isEmpty(activity.position)) {               //从主页点击进入
                Intent nIntent = new Intent(activity, FragmentMainActivity.class);
                nIntent.putExtra("menuType", "myOrder");
                nIntent.putExtra("position", activity.position);
                activity.setResult(20, nIntent);
                activity.finish();
            } else {
                activity.finish();
            }
        }
    }
}
