/*
 * Response handler for the list of files already uploaded for UploadPhotoGyxxActivity. It closes
 * the progress dialog, then parses the body with BugTowerApi.parseTowerFiles into bizFiles,
 * resultCode and remark on the activity. Result 1 calls restoreUploadedPhotos to show them, and
 * other codes show remark as a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * 获取已上传文件列表
 */
class UploadGyxxResponseHandler extends TextHttpResponseHandler {

    final UploadPhotoGyxxActivity activity;

    UploadGyxxResponseHandler(UploadPhotoGyxxActivity parentObject) {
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
            Map resultMap = BugTowerApi.parseTowerFiles(resp);

            activity.bizFiles = (List) resultMap.get("bizFileList");
            // A missing "result" or "remark" key throws on toString, which the generic catch turns
            // into resultCode 500.
            activity.resultCode = Integer.valueOf(resultMap.get("result").toString());
            activity.remark = resultMap.get("remark").toString();
        } catch (HttpHostConnectException connError) {
            // The catches set only resultCode, so the tip below shows whatever remark held before
            // the request.
            activity.resultCode = -10;
            connError.printStackTrace();
        } catch (Exception e) {
            activity.resultCode = 500;
            e.printStackTrace();
        }

        if (activity.resultCode != 1) {
            activity.showTip(activity.remark);
        } else {
            activity.restoreUploadedPhotos();
        }
    }
}
