/*
 * Handles the server's reply to a withdrawal request. Both callbacks dismiss the progress dialog
 * first, and a transport failure only shows the network error. A reply is parsed by
 * AccountApi.parseWithdrawResult against the current totalBalance and turned into withdrawResult
 * and a message, which showTip displays. On status 1 the activity finishes with result code 34.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class GetMoneyResponseHandler extends TextHttpResponseHandler {

    final UserGetMoneyActivity activity;

    GetMoneyResponseHandler(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onFailure(int i, Header[] headers, String str, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        this.activity.showTip(this.activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String str) {
        this.activity.progressDialog.dismiss();
        try {
            // totalBalance must parse as a number here. A malformed value throws into the generic
            // catch, which gives status 500 and the server-error message.
            Map resultMap = AccountApi.parseWithdrawResult(str, Double.valueOf(this.activity.totalBalance));
            this.activity.withdrawResult = Integer.parseInt((String) resultMap.get("result"));
            // When handleTimeout takes the status, the method returns before any tip is shown.
            if (this.activity.handleTimeout(this.activity.withdrawResult)) {
                return;
            }
            if (this.activity.withdrawResult == 1) {
                this.activity.resultMessage = "提现成功！";
            } else {
                this.activity.resultMessage = (String) resultMap.get("remark");
                // A failure without a remark still gets a generic failure text, so this branch
                // never passes an empty message to showTip.
                if (StringUtils.isEmpty(this.activity.resultMessage)) {
                    this.activity.resultMessage = "操作失败！";
                }
            }
        } catch (HttpHostConnectException e) {
            this.activity.withdrawResult = -10;
            this.activity.resultMessage = this.activity.getResources().getString(R.string.msg_error_network);
            e.printStackTrace();
        } catch (Exception e) {
            this.activity.withdrawResult = 500;
            this.activity.resultMessage = this.activity.getResources().getString(R.string.msg_error_server);
            e.printStackTrace();
        }
        this.activity.showTip(this.activity.resultMessage);
        if (this.activity.withdrawResult == 1) {
            this.activity.setResult(34);
            this.activity.finish();
        }
    }
}
