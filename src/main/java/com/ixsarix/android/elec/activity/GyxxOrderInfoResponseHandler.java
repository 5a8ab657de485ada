/*
 * Handles the server reply to an order operation on the order-info screen. On success it parses
 * the remark map and stores the numeric result on the activity. When the result is 1 and login is
 * still valid, it requests again through requestWithDialog(1); any other result stores the server
 * remark, with a fixed fallback when the remark is blank. A connect error maps to -10 and any
 * other failure to 500, each with a localized message, and any result other than 1 is shown as a
 * tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class GyxxOrderInfoResponseHandler extends TextHttpResponseHandler {
    final GyxxOrderInfoActivity activity;

    GyxxOrderInfoResponseHandler(GyxxOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        this.activity.showTip(this.activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            this.activity.progressDialog.dismiss();
            Map<String, String> result = AccountApi.parseRemark(responseString);
            this.activity.operationResult = Integer.parseInt(result.get("result"));
            // handleTimeout is consulted first; a true return ends the handler early, so no tip is
            // shown.
            if(this.activity.handleTimeout(this.activity.operationResult)) {
                return;
            }

            if(this.activity.operationResult == 1) {
                if(this.activity.checkLoginState()) {
                    this.activity.requestWithDialog(1);
                }
            } else {
                String remark = result.get("remark");
                this.activity.remark = StringUtils.isEmpty(remark)?"操作失败！":remark;
            }
        } catch (HttpHostConnectException e) {
            this.activity.operationResult = -10;
            this.activity.remark = this.activity.getResources().getString(R.string.msg_error_network);
            e.printStackTrace();
        } catch (Exception e) {
            this.activity.operationResult = 500;
            this.activity.remark = this.activity.getResources().getString(R.string.msg_error_server);
            e.printStackTrace();
        }

        if(this.activity.operationResult != 1) {
            this.activity.showTip(this.activity.remark);
        }

    }
}
