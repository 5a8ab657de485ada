/*
 * Handles the reply to a single image upload on the process-result screen. A failed request
 * dismisses the dialog and shows a network tip. A received body is parsed into a map; its result
 * code goes to stateCode, and a message is built from it and shown as a tip. Unlike
 * SubmitResponseHandler, it never closes the screen.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class UploadImageResponseHandler extends TextHttpResponseHandler {

    final ProcessResultActivity activity;

    UploadImageResponseHandler(ProcessResultActivity activity) {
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
            Map<String, String> result = OrderApi.parseRowsStatus(responseString);
            String remark = result.get("remark");
            activity.stateCode = Integer.parseInt(result.get("result"));//结果
            // handleTimeout runs before any message is chosen. When it returns true, no tip is
            // shown.
            if (activity.handleTimeout(activity.stateCode)) return;
            // Code 1 always uses the fixed success text and ignores the remark. Other codes use
            // the remark, or a fixed failure text when the remark is empty.
            if (activity.stateCode == 1) activity.resultMessage = "图片上传成功！";
            else
                activity.resultMessage = StringUtils.isEmpty(remark) ? "图片上传失败！" : remark;
        } catch (HttpHostConnectException e) {
            // A refused connection gives -10 and any other error gives 500, each paired with its
            // own resource text for the tip.
            activity.stateCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.net_connect_fail);
            e.printStackTrace();
        } catch (Exception e) {
            activity.stateCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.pull_ref_failed);
            e.printStackTrace();
        }

        activity.showTip(activity.resultMessage);
    }
}
