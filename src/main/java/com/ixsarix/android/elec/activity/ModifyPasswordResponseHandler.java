/*
 * Handles the change-password reply. It parses the response and turns the "rs" code into a message
 * held in the activity's loginName field, and that message is always shown. On code 1, the new
 * password text is stored in preferences under "P2" and the activity finishes. A network failure
 * only dismisses the progress dialog, with no tip.
 */
package com.ixsarix.android.elec.activity;

import android.content.SharedPreferences;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class ModifyPasswordResponseHandler extends TextHttpResponseHandler {
    final ModifyPasswordActivity activity;

    ModifyPasswordResponseHandler(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        activity.progressDialog.dismiss();
        try {
            activity.resultMap = AccountApi.parseUserLogin(response);
            // A missing "rs" key throws a NullPointerException from toString, which is caught
            // below as code 500.
            activity.resultCode = Integer.parseInt(activity.resultMap.get("rs").toString());

            if (activity.resultCode == 1) {
                activity.loginName = "修改密码成功！";
            } else if (activity.resultCode == 2) {
                activity.loginName = "原密码不正确！";
            } else if (activity.resultCode == 1001) {
                activity.loginName = "请求参数不合法！";
            } else {
                // Codes not matched above use the server's "msg", or the default failure text when
                // it is empty; for example, code 3 with an empty msg shows the default.
                String msg = (String) activity.resultMap.get("msg");
                activity.loginName =
                        StringUtils.isEmpty(msg) ? "修改密码失败" : msg;
            }
        } catch (HttpHostConnectException e) {
            activity.resultCode = -10;
            activity.loginName = activity.getResources().getString(R.string.fresh_err);
            e.printStackTrace();
        } catch (Exception e) {
            activity.resultCode = 500;
            activity.loginName =
                    activity.getResources().getString(R.string.fresh_servererr);
            e.printStackTrace();
        }
        activity.showTip(activity.loginName);
        if (activity.resultCode == 1) {
            SharedPreferences.Editor preferenceEditor = activity.preferences.edit();
            preferenceEditor.putString("P2",
                    activity.newPasswordEdit.getText().toString());
            // commit writes synchronously, so the value is saved before finish runs.
            preferenceEditor.commit();
            activity.finish();
        }
    }
}
