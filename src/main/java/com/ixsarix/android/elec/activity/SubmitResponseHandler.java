/*
 * Handles the reply to the final submit on the process-result screen. A failed request dismisses
 * the dialog and shows a network tip. A received body is parsed into a map: its result code goes
 * to stateCode and its remark to resultMessage, and the tip is shown. On code 1 the activity
 * returns result 202 with the index and resultState, then finishes.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class SubmitResponseHandler extends TextHttpResponseHandler {

    final ProcessResultActivity activity;

    SubmitResponseHandler(ProcessResultActivity activity) {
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
            Map<String, String> result = OrderApi.parseRowsResult(responseString);
            activity.stateCode = Integer.parseInt(result.get("result"));//结果
            // When handleTimeout returns true the method returns at once, skipping both the tip
            // and the finish below.
            if (activity.handleTimeout(activity.stateCode)) return;
            String remark = result.get("remark");
            // An empty remark falls back to a fixed failure text, and this happens even when the
            // code is 1.
            activity.resultMessage = StringUtils.isEmpty(remark) ? "操作失败！" : remark;
        } catch (HttpHostConnectException e) {
            // A refused connection becomes -10 and any other error 500. Neither equals 1, so the
            // screen stays open after the tip.
            activity.stateCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.net_connect_fail);
            e.printStackTrace();
        } catch (Exception e) {
            activity.stateCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.pull_ref_failed);
            e.printStackTrace();
        }

        activity.showTip(activity.resultMessage);
        if (activity.stateCode == 1) {
            Intent intent = new Intent(activity,
                    FragmentMainActivity.class);
            intent.putExtra("index", activity.index);
            intent.putExtra("orderState", activity.resultState);
            activity.setResult(
                    202,
                    intent);
            activity.finish();
        }
    }
}
