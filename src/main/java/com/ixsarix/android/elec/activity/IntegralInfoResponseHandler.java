/*
 * Handles the reply to the user points query. The progress dialog is dismissed and the text is
 * parsed with AccountApi.parseCensusInfo. The "rs" and "msg" values are copied onto the activity,
 * and "integral" is copied as well on success. Any code other than 1 shows the message as a tip,
 * while code 1 writes the total into the points view.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

//查询用户积分回调处理
class IntegralInfoResponseHandler extends TextHttpResponseHandler {
    final MyIntegralInfoActivity activity;

    IntegralInfoResponseHandler(MyIntegralInfoActivity activity) {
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
            // A missing or non-numeric "rs" throws and is caught below as code 500 with the server
            // error text.
            activity.resultCode = Integer.parseInt(result.get("rs"));
            // If handleTimeout takes this code, the method ends here without a tip or a total.
            if (activity.handleTimeout(activity.resultCode)) {
                return;
            }
            activity.resultMessage = result.get("msg");
            if (activity.resultCode == 1) {
                activity.total = result.get("integral");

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
        if (activity.resultCode != 1) {
            activity.showTip(activity.resultMessage);
        }
        if (activity.resultCode == 1) {

            // An empty total is stored and shown as "0.00". Any other value is displayed through
            // formatAmount with the "0.00" pattern, while activity.total keeps the raw string.
            if (StringUtils.isEmpty(activity.total)) {
                activity.total = "0.00";
                activity.integralView.setText(activity.total);
            } else {
                activity.integralView.setText(MyIntegralInfoActivity.formatAmount(activity.total, "0.00"));
            }

        }
    }
}
