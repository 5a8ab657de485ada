/*
 * Handles the reply to a profile update. A transport failure dismisses the dialog and shows the
 * network error in a toast. A reply is parsed by AccountApi.parseStatusResult into resultCode, and
 * unless handleTimeout takes it, a success or failure message is chosen and shown. On success, the
 * sex value from loginInfo is saved under "SEX" in preferences and shown in sexView.
 */
package com.ixsarix.android.elec.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class UserInfoUpdateHandler extends TextHttpResponseHandler {

    final UserInfoActivity activity;

    UserInfoUpdateHandler(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onFailure(int i, Header[] headers, String str, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, R.string.msg_error_network, 0).show();
    }

    @Override
    public void onSuccess(int i, Header[] headers, String str) {
        this.activity.progressDialog.dismiss();
        try {
            Map resultMap = AccountApi.parseStatusResult(str);
            // A missing or non-numeric "result" throws from parseInt and falls into the generic
            // catch, which gives 500 and the server-error text.
            this.activity.resultCode = Integer.parseInt((String) resultMap.get("result"));
            if (this.activity.handleTimeout(this.activity.resultCode)) {
                return;
            }
            if (this.activity.resultCode == 1) {
                this.activity.toastMessage = "修改信息成功！";
            } else {
                this.activity.toastMessage = (String) resultMap.get("remark");
                if (StringUtils.isEmpty(this.activity.toastMessage)) {
                    this.activity.toastMessage = "修改信息失败！";
                }
            }
        } catch (HttpHostConnectException e) {
            this.activity.resultCode = -10;
            this.activity.toastMessage = this.activity.getResources().getString(R.string.msg_error_network);
            e.printStackTrace();
        } catch (Exception e) {
            this.activity.resultCode = 500;
            this.activity.toastMessage = this.activity.getResources().getString(R.string.msg_error_server);
            e.printStackTrace();
        }
        this.activity.showTip(this.activity.toastMessage);
        if (this.activity.resultCode == 1) {
            // commit writes the preference synchronously on this thread.
            SharedPreferences.Editor edit = this.activity.preferences.edit();
            edit.putString("SEX", this.activity.loginInfo.getUserSex());
            edit.commit();
            // Only "1" shows male; any other value, including null, shows female.
            if ("1".equals(this.activity.loginInfo.getUserSex())) {
                this.activity.sexView.setText("男");
            } else {
                this.activity.sexView.setText("女");
            }
        }
    }
}
