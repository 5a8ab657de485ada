/*
 * Handles the login reply by parsing it with AccountApi.parseLoginResult and keeping the status
 * and message on LoginActivity. On status 1, the LoginInfo is filled with the typed account and
 * password, and the HTTP client's cookies are copied into preferences and into the API client's
 * cookie header. The handler then dismisses the progress dialog. It either saves the login and
 * finishes with result 12, or shows a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.ApiClient;
import com.ixsarix.android.elec.common.ElecApplication;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.cookie.Cookie;

class LoginResponseHandler extends TextHttpResponseHandler {
    final LoginActivity activity;

    LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.fresh_err));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        Map result = null;
        try {
            result = AccountApi.parseLoginResult(response);
            // "rs" is cast to Integer, so a value of another type throws ClassCastException and a
            // missing one fails on unboxing; either way the status becomes 500.
            activity.status = (Integer) result.get("rs");
            activity.resultMessage = (String) result.get("msg");
            if (activity.status == 1) {
                activity.loginInfo = (LoginInfo) result.get("loginInfo");
                activity.loginInfo.setLoginName(
                        activity.accountEdit.getText().toString());
                activity.loginInfo.setLoginPwd(
                        activity.passwordEdit.getText().toString());
                //登录成功获取cookie并保存
                //HTTP请求上下文
                CookieStore cookieStore = (CookieStore)
                        ApiClient.getHttpClient().getHttpContext().getAttribute(
                                ClientContext.COOKIE_STORE);
                // Cookies are joined as name=value pairs, each followed by a semicolon; two
                // cookies a=1 and b=2 give "a=1;b=2;". With no cookie store nothing is saved and
                // the login still completes.
                if (cookieStore != null) {
                    StringBuffer cookies = new StringBuffer();
                    Iterator iterator = cookieStore.getCookies().iterator();
                    while (iterator.hasNext()) {
                        Cookie cookie = (Cookie) iterator.next();
                        cookies.append(cookie.getName() + "=" + cookie.getValue()).append(";");
                    }
                    PrefsManager.getInstance(activity).putString("cookie", cookies.toString());
                    // The header is set from ApiClient.getCookie for the application instance,
                    // after the joined string has been saved under "cookie".
                    ApiClient.addCookieHeader(ApiClient.getCookie(ElecApplication.getInstance()));
                }
            }

        } catch (HttpHostConnectException e) {

            activity.status = -10;
            e.printStackTrace();
        } catch (Exception e) {
            activity.status = 500;

            e.printStackTrace();
        }

        activity.progressDialog.dismiss();
        // Both exception codes show the same refresh error, while any status other than 1 shows
        // the server's own message.
        if (activity.status == 500 || activity.status == -10) {
            activity.showTip(activity.getResources().getString(R.string.fresh_err));
        } else if (activity.status == 1) {

            PrefsManager.saveLoginInfo(activity, activity.loginInfo);
            activity.setResult(12);
            activity.finish();
        } else {
            activity.showTip(activity.resultMessage);
        }
    }

}
