/*
 * Handles the withdrawal submission response. It dismisses the progress dialog, parses the body
 * together with totalBalance, and turns the result code into a message shown as a tip. Code 1 sets
 * a success message, returns result 34 and finishes the activity; other codes use the server
 * remark or a generic failure text. A refused host connection maps to -10 and any other exception
 * to 500, each with its own error string.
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
 * 用户提现
 *
 */
class GetMoneyWithdrawHandler extends TextHttpResponseHandler {

    private final UserGetMoneyActivity activity;

    GetMoneyWithdrawHandler(final UserGetMoneyActivity activity) {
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
        try {
            Map<String, String> map = AccountApi.parseWithdrawResult(responseString,
                    Double.valueOf(activity.totalBalance));
            // A missing or non-numeric "result" throws and is reported as code 500 with the server
            // error text.
            activity.withdrawResult = Integer.parseInt(map.get("result"));
            // On timeout the method returns before any tip is shown or the screen is closed.
            if (activity.handleTimeout(activity.withdrawResult)) {
                return;
            }
            if (activity.withdrawResult == 1) {
                activity.resultMessage = "提现成功！";
            } else {
                String msg = map.get("remark");
                // A missing or empty remark falls back to a generic failure message.
                if (StringUtils.isEmpty(msg)) {
                    msg = "操作失败！";
                }
                activity.resultMessage = msg;
            }
        } catch (HttpHostConnectException e) {
            activity.withdrawResult = -10;
            activity.resultMessage = activity.getResources().getString(R.string.msg_error_network);
            e.printStackTrace();
        } catch (Exception e) {
            activity.withdrawResult = 500;
            activity.resultMessage = activity.getResources().getString(R.string.msg_error_server);
            e.printStackTrace();
        }
        activity.showTip(activity.resultMessage);
        // Only success closes the screen, passing 34 back to the caller.
        if (1 == activity.withdrawResult) {
            activity.setResult(34);
            activity.finish();
        }
    }
}
