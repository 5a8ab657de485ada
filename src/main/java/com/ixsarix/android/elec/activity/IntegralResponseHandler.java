package com.ixsarix.android.elec.activity;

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
        this.activity.showTip(this.activity.getResources().getString(2131558782));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        this.activity.progressDialog.dismiss();

        try {
            Map<String, String> result = AccountApi.parseCensusInfo(responseString);
            this.activity.integralPage = Integer.parseInt(result.get("rs"));
            if(this.activity.handleTimeout(this.activity.integralPage)) {
                return;
            }

            this.activity.pendingValue = result.get("msg");
            if(this.activity.integralPage == 1) {
                this.activity.formattedValue = result.get("integral");
            }
        } catch (HttpHostConnectException e) {
            this.activity.integralPage = -10;
            this.activity.pendingValue = this.activity.getResources().getString(2131558782);
            e.printStackTrace();
        } catch (Exception e) {
            this.activity.integralPage = 500;
            this.activity.pendingValue = this.activity.getResources().getString(2131558781);
            e.printStackTrace();
        }

        if(this.activity.integralPage != 1 && this.activity.integralPage != 2) {
            this.activity.showTip(this.activity.pendingValue);
        }

        if(this.activity.integralPage == 1) {
            if(StringUtils.isEmpty(this.activity.formattedValue)) {
                this.activity.formattedValue = "0.00";
                this.activity.integralView.setText(this.activity.formattedValue);
            } else {
                this.activity.integralView.setText(IntegralActivity.formatDecimal(this.activity.formattedValue, "0.00"));
            }
        }

    }
}
