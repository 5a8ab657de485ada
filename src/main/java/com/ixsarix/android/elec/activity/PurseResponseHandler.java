/*
 * Handles the wallet balance reply for UserPurseActivity. It dismisses the progress dialog, parses
 * the text with AccountApi.parseCensusInfo and stores the code and message. On code 1, it keeps
 * the formatted "total" as the balance and calls showBalance. Any other code shows the message as
 * a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

//用户余额回调处理
class PurseResponseHandler extends TextHttpResponseHandler {
    final UserPurseActivity activity;

    PurseResponseHandler(UserPurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.fresh_err));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        activity.progressDialog.dismiss();
        Map<String, String> result = null;
        try {
            result = AccountApi.parseCensusInfo(response);
            // A missing or non-numeric "rs" throws and is caught below as code 500.
            activity.resultCode = Integer.parseInt(result.get("rs"));
            // When handleTimeout accepts the code, the method returns before any tip or balance
            // update.
            if (activity.handleTimeout(activity.resultCode)) {
                return;
            }

            activity.resultMessage = result.get("msg");
            if (activity.resultCode == 1) {
                activity.balance = result.get("total");
                // An empty total becomes "0.00", and any other value goes through formatMoney with
                // the "0.00" pattern before showBalance uses it.
                if (StringUtils.isEmpty(activity.balance)) {
                    activity.balance = "0.00";

                } else {
                    activity.balance = UserPurseActivity.formatMoney(activity.balance, "0.00");

                }

            }
        } catch (HttpHostConnectException e) {

            activity.resultCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.fresh_err);
            e.printStackTrace();
        } catch (Exception e) {

            activity.resultCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.fresh_servererr);
            e.printStackTrace();
        }
        if (1 != activity.resultCode) {

            activity.showTip(activity.resultMessage);
        } else {
            activity.showBalance();
        }
    }
}
