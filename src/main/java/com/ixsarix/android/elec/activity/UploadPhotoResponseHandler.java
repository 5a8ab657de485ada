/*
 * Response handler for a single photo upload. It closes the progress dialog and parses the body
 * with OrderApi.parseFileResult. On result 1 it stores the returned fileId through storePhotoPath
 * and shows a success tip. Any other outcome sets remark to the server text, a default, or the
 * connection (-10) or server-error (500) text, and shows it once at the end.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * HTTP请求处理对象：获取上传结果
 */
class UploadPhotoResponseHandler extends TextHttpResponseHandler {

    final UploadPhotoGyxxActivity activity;

    UploadPhotoResponseHandler(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String resp, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.network_connection_failed));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        activity.progressDialog.dismiss();

        try {
            Map<String, String> resultMap = OrderApi.parseFileResult(resp);
            String resultRemark = resultMap.get("remark");

            // A missing "result" makes parseInt throw NumberFormatException, handled below as 500.
            activity.resultCode = Integer.parseInt(resultMap.get("result"));

            if (activity.resultCode == 1) {
                // fileId is passed to storePhotoPath only on success. The success tip is shown
                // here, so the final check skips it.
                activity.storePhotoPath(resultMap.get("fileId"));
                activity.remark = "图片上传成功！";
                activity.showTip(activity.remark);
            } else {
                // A null or empty server remark falls back to the upload-failed text.
                activity.remark = StringUtils.isEmpty(resultRemark) ? "图片上传失败！" : resultRemark;
            }
        } catch (HttpHostConnectException connError) {
            activity.resultCode = -10;
            activity.remark = activity.getResources().getString(R.string.network_connection_failed);
            connError.printStackTrace();
        } catch (Exception e) {
            activity.resultCode = 500;
            activity.remark = activity.getResources().getString(R.string.server_error);
            e.printStackTrace();
        }

        // A single exit point shows every failure message, whichever branch set remark.
        if (activity.resultCode != 1) {
            activity.showTip(activity.remark);
        }
    }
}
