/*
 * Handles the integral query reply. It parses rs, msg and integral from the body and lets
 * handleTimeout end processing early. A connect error maps to -10 and any other failure to 500,
 * each with a localized message. Codes other than 1 and 2 are shown as tips. On code 1 the
 * integral is shown in integralView, formatted with the pattern 0.00.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class IntegralResponseHandler extends TextHttpResponseHandler {
    final IntegralActivity activity;

    IntegralResponseHandler(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        this.activity.showTip(this.activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        this.activity.progressDialog.dismiss();

        try {
            Map<String, String> result = AccountApi.parseCensusInfo(responseString);
            this.activity.resultCode = Integer.parseInt(result.get("rs"));
            if(this.activity.handleTimeout(this.activity.resultCode)) {
                return;
            }

            this.activity.resultMessage = result.get("msg");
            if(this.activity.resultCode == 1) {
                // formattedValue is only replaced on code 1, so any other code keeps the previous
                // value.
                this.activity.formattedValue = result.get("integral");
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

        // Code 2 is excluded along with 1, so it shows no message.
        if(this.activity.resultCode != 1 && this.activity.resultCode != 2) {
            this.activity.showTip(this.activity.resultMessage);
        }

        if(this.activity.resultCode == 1) {
            // A blank value becomes 0.00 and is stored back. A non-blank value, say 12.5, goes
            // through formatDecimal with the pattern 0.00, and only the view text changes.
            if(StringUtils.isEmpty(this.activity.formattedValue)) {
                this.activity.formattedValue = "0.00";
                this.activity.integralView.setText(this.activity.formattedValue);
            } else {
                this.activity.integralView.setText(IntegralActivity.formatDecimal(this.activity.formattedValue, "0.00"));
            }
        }

    }
}
