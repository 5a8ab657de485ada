/*
 * Processes the response to grabbing, accepting or rejecting an order. The operation code comes
 * from the handler's tag, and the body is parsed into result and remark. After the timeout check,
 * orderType 0 reports a grab; otherwise operation 4 reports a rejection and any other value an
 * acceptance. Failures use the server remark or a fallback text, and connection and other
 * exceptions map to -10 and 500. On success the activity finishes, first returning result 20 with
 * menu, position and origin extras when a position is known.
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
 * 抢单、接单结果处理
 *
 */
class GyxxOrderInfoGrabHandler extends TextHttpResponseHandler {

    private final GyxxOrderInfoActivity activity;

    GyxxOrderInfoGrabHandler(final GyxxOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                          final String responseString, final Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources()
                .getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(final int i, final Header[] headers, final String responseString) {
        // The tag must be set before the request and hold a numeric string; it is read outside the
        // try block, so a missing or bad tag throws out of this method.
        Integer operate = Integer.valueOf(getTag().toString());
        activity.progressDialog.dismiss();
        try {
            Map<String, String> map;
            // Both order types use the same parser.
            if (activity.orderType == 0) {
                map = OrderApi.parseResultMessage(responseString);
            } else {
                map = OrderApi.parseResultMessage(responseString);
            }
            activity.errorCode = Integer.parseInt(map.get("result"));
            // On timeout the method returns with no tip and the screen stays open.
            if (activity.handleTimeout(activity.errorCode)) {
                return;
            }
            if (activity.errorCode == 1) {
                if (activity.orderType == 0) {
                    activity.remark = "抢单成功！";
                } else {
                    // e.g. orderType 1 with tag "4" gives the rejection message; with tag "3" it
                    // gives the acceptance message.
                    if (operate == 4) {
                        activity.remark = "拒单成功！";
                    } else {
                        activity.remark = "接单成功！";
                    }
                }
            } else {
                String msg = map.get("remark");
                if (StringUtils.isEmpty(msg)) {
                    // Used when the server sends no remark.
                    msg = "抢单失败！";
                }
                activity.remark = msg;
            }
        } catch (HttpHostConnectException e) {
            activity.errorCode = -10;
            activity.remark = activity.getResources().getString(
                    R.string.msg_error_network);
            e.printStackTrace();
        } catch (Exception e) {
            activity.errorCode = 500;
            activity.remark = activity.getResources().getString(
                    R.string.msg_error_server);
            e.printStackTrace();
        }
        activity.showTip(activity.remark);
        // Only code 1 leaves the screen; every other code keeps it open after the tip.
        if (activity.errorCode == 1) {
            // With a non-empty position the caller gets result 20 and the extras needed to locate
            // the order; otherwise the screen closes with no result set.
            if (!StringUtils.isEmpty(activity.position)) {
                Intent intent = new Intent(activity, FragmentMainActivity.class);
                intent.putExtra("menuType", "myOrder");
                intent.putExtra("position", activity.position);
                intent.putExtra("fromType", activity.fromType);
                activity.setResult(20, intent);
                activity.finish();
            } else {
                activity.finish();
            }
        }
    }
}
