/*
 * Handles the heat point reply. It parses the body and stores rs as resultCode; unless
 * handleTimeout consumes the code, it also stores msg. On code 1 it takes the point list, removes
 * any heat map already on the map and calls waitForLocation. Any other code shows msg as a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class HeatMapResponseHandler extends TextHttpResponseHandler {
    final HeatMapActivity activity;

    HeatMapResponseHandler(HeatMapActivity activity) {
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
        Map<String, Object> result = AccountApi.parseUserPoints(responseString);
        // rs is read as an Integer object and unboxed, unlike the string codes parsed by the other
        // handlers.
        this.activity.resultCode = (Integer)result.get("rs");
        if(!this.activity.handleTimeout(this.activity.resultCode)) {
            this.activity.resultMessage = (String)result.get("msg");
            if(this.activity.resultCode == 1) {
                this.activity.points = (List)result.get("list");
            }

            if(this.activity.resultCode == 1) {
                // The old overlay is removed first, so a rebuilt heat map does not stack on top of
                // it.
                if(this.activity.heatMap != null) {
                    this.activity.heatMap.removeHeatMap();
                }

                this.activity.waitForLocation();
            } else {
                this.activity.showTip(this.activity.resultMessage);
            }
        }

    }
}
