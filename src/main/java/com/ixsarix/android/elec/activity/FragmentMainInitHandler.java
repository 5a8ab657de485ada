/*
 * Handles the main screen's initial list response. The body is parsed into msg, rs and list
 * entries, which are stored on the host activity. The progress dialog is then dismissed and a tip
 * is chosen from the result code. Parsing failures map to -10 for a refused host connection and
 * 500 for anything else, and both show the network error tip.
 */
package com.ixsarix.android.elec.activity;

import com.alibaba.fastjson.JSONArray;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class FragmentMainInitHandler extends TextHttpResponseHandler {

    private final FragmentMainActivity activity;

    FragmentMainInitHandler(final FragmentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                          final String responseString,
                          final Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(final int i, final Header[] headers, final String responseString) {
        try {
            final Map<String, Object> resultMap = AccountApi.parseListResult(responseString);
            activity.resultMessage = (String) resultMap.get("msg");
            activity.resultCode = (Integer) resultMap.get("rs");
            // The cast requires the "list" entry to be a fastjson JSONArray or null.
            activity.cityArray = (JSONArray) resultMap.get("list");
        } catch (HttpHostConnectException e) {
            activity.resultCode = -10;
            e.printStackTrace();
        } catch (Exception e) {
            activity.resultCode = 500;
            e.printStackTrace();
        }
        // Placed after the try block so every path, parse failures included, closes the dialog
        // before a tip appears.
        activity.progressDialog.dismiss();
        if (activity.resultCode == 500  || activity.resultCode == -10) {
            activity.showTip(activity.getResources().getString(R.string.msg_error_network));
        } else if (activity.resultCode == 1) {
            if (activity.cityArray == null || activity.cityArray.size() == 0) {
                activity.showTip("您所在的城市(产品)尚未开通，敬请期待！");
            }
        } else {
            // Any other code shows the server's msg text, e.g. rs 0 shows whatever msg came back.
            activity.showTip(activity.resultMessage);
        }
    }
}
