/*
 * Handles the reply to a photo upload from the add-record screen. On result 1 it passes the
 * returned file id to savePhotoPath; otherwise it keeps the server's remark or a fixed failure
 * text. In both cases it dismisses the progress dialog and toasts resultMessage.
 */
package com.ixsarix.android.elec.activity;

import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;

class ImageUploadResponseHandler extends TextHttpResponseHandler {

    final RecordAddActivity activity;

    ImageUploadResponseHandler(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Uses -10, the same connection-failure code the other handlers assign for
        // HttpHostConnectException.
        activity.resultCode = -10;
        activity.resultMessage = activity.getResources().getString(R.string.common_error_conn);
        activity.progressDialog.dismiss();
        Toast.makeText(activity, activity.resultMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Map<String, String> resultMap = OrderApi.parseFileId(responseString);
        String remark = resultMap.get("remark");
        // The result text is parsed with no surrounding try block here.
        activity.resultCode = Integer.parseInt(resultMap.get("result"));
        if (activity.resultCode == 1) {
            activity.savePhotoPath(resultMap.get("fileId"));
            activity.resultMessage = "图片上传成功！";
        } else {
            activity.resultMessage = StringUtils.isEmpty(remark)? "图片上传失败！" : remark;
        }
        // Tests submitResult, which DefectSubmitResponseHandler sets, not the upload's resultCode,
        // so the screen closes only if a record submit has already succeeded.
        if (activity.submitResult != null && 1 == activity.submitResult) {
            activity.setResult(57);
            activity.finish();
        }
        activity.progressDialog.dismiss();
        Toast.makeText(activity, activity.resultMessage, Toast.LENGTH_SHORT).show();
    }
}
