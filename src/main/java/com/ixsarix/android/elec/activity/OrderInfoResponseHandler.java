/*
 * Handles the HTTP reply that loads an order on the process-result screen. A failed request only
 * dismisses the dialog and shows a network tip. A received body is parsed into a map and its
 * result code stored in stateCode. On code 1 the order and remark are kept and the pictures
 * loaded; any other outcome shows resultMessage as a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class OrderInfoResponseHandler extends TextHttpResponseHandler {

    final ProcessResultActivity activity;

    OrderInfoResponseHandler(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode,
                          Header[] headers,
                          String responseString,
                          Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.net_connect_fail));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.progressDialog.dismiss();
        try {
            Map<String, Object> result = OrderApi.parseOrderPhotos(responseString);
            activity.stateCode = Integer.parseInt((String) result.get("result"));//结果
            // handleTimeout decides first. When it returns true the method ends here, so
            // orderInfo, resultMessage and the tip are left untouched.
            if (activity.handleTimeout(activity.stateCode)) return;
            activity.orderInfo = (OrderInfo) result.get("order");
            activity.resultMessage = (String) result.get("remark");
        } catch (HttpHostConnectException e) {
            // A refused connection becomes -10 and any other parse or cast error becomes 500. Both
            // then fall through to the tip below, because neither is 1.
            activity.stateCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.net_connect_fail);
            e.printStackTrace();
        } catch (Exception e) {
            activity.stateCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.pull_ref_failed);
            e.printStackTrace();
        }

        activity.progressDialog.dismiss();
        if (activity.stateCode == 1) {
            activity.loadPictures();
        } else {
            activity.showTip(activity.resultMessage);
        }
    }
}
