/*
 * Handles a reply parsed by AccountApi.parseSubmitResult for the account screen. A transport
 * failure dismisses the dialog and shows the network error. Otherwise the status goes into
 * operationResult, and handleTimeout may end processing. A message is then chosen and shown, and
 * on status 1 the popup closes and loadBankList fetches the list again.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class UserAccountSubmitHandler extends TextHttpResponseHandler {

    final UserAccountActivity activity;

    UserAccountSubmitHandler(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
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
            Map resultMap = AccountApi.parseSubmitResult(str);
            this.activity.operationResult = Integer.parseInt((String) resultMap.get("result"));
            // A timeout return skips the tip and the reload and leaves the popup open.
            if (this.activity.handleTimeout(this.activity.operationResult)) {
                return;
            }
            if (this.activity.operationResult == 1) {
                this.activity.resultMessage = "操作成功！";
            } else {
                // The failure text comes from "remark"; a missing or empty remark is replaced by
                // the generic failure message.
                this.activity.resultMessage = (String) resultMap.get("remark");
                if (StringUtils.isEmpty(this.activity.resultMessage)) {
                    this.activity.resultMessage = "操作失败！";
                }
            }
        } catch (HttpHostConnectException e) {
            this.activity.resultCode = -10;
            this.activity.resultMessage = this.activity.getResources().getString(R.string.msg_error_network);
            e.printStackTrace();
        } catch (Exception e) {
            this.activity.resultCode = 500;
            this.activity.resultMessage = this.activity.getResources().getString(R.string.msg_error_server);
            e.printStackTrace();
        }
        this.activity.showTip(this.activity.resultMessage);
        if (this.activity.operationResult == 1) {
            this.activity.isPopupShown = false;
            this.activity.popupBackground.setVisibility(8);
            this.activity.popupMask.setVisibility(8);
            // The list is reloaded from the server instead of appending newBank locally, so what
            // appears is what the server returned.
            this.activity.statusView.hide();
            this.activity.loadBankList();
        }
    }
}
