/*
 * Handles a photo upload reply on the modify-record screen. On result 1 it passes the returned
 * file id to recordPhotoPath; otherwise it keeps the server's remark or a fixed failure text. In
 * every case it dismisses the progress dialog and toasts the screen's remark.
 */
package com.ixsarix.android.elec.activity;

import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;

class ModifyImageUploadResponseHandler extends TextHttpResponseHandler {

    final RecordModifyActivity activity;

    ModifyImageUploadResponseHandler(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Uses -10, the connection-failure code also used for HttpHostConnectException elsewhere.
        activity.result = -10;
        activity.remark = activity.getResources().getString(R.string.common_error_conn);
        activity.progressDialog.dismiss();
        Toast.makeText(activity, activity.remark, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Map<String, String> resultMap = OrderApi.parseFileId(responseString);
        String remark = resultMap.get("remark");
        // The result text is parsed with no surrounding try block here.
        activity.result = Integer.parseInt(resultMap.get("result"));
        if (activity.result == 1) {
            activity.recordPhotoPath(resultMap.get("fileId"));
            activity.remark = "图片上传成功！";
        } else {
            activity.remark = StringUtils.isEmpty(remark)? "图片上传失败！" : remark;
        }
        // Checks saveResult, the outcome of saving the record, not the upload's result, so the
        // screen closes only if a save has already succeeded.
        if (activity.saveResult != null && 1 == activity.saveResult) {
            activity.setResult(57);
            activity.finish();
        }
        activity.progressDialog.dismiss();
        Toast.makeText(activity, activity.remark, Toast.LENGTH_SHORT).show();
    }
}
