package com.ixsarix.android.elec.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.common.StringUtils;

class DefectSubmitResponseHandler extends TextHttpResponseHandler {
    final RecordAddActivity activity;

    DefectSubmitResponseHandler(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.common_error_conn));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.progressDialog.dismiss();
        try {
            Map<String, String> resultMap = BugTowerApi.parseModifyBugResult(responseString);
            activity.pendingItemId = Integer.valueOf(resultMap.get("result"));
            if (activity.pendingItemId == 1) {
                activity.pendingValue = "录入缺陷成功！";
                activity.showTip(activity.pendingValue);
            } else {
                String remark = resultMap.get("remark");
                activity.pendingValue = StringUtils.isEmpty(remark)? "录入缺陷失败" : remark;
            }
        } catch (HttpHostConnectException e) {
            activity.pendingItemId = -10;
            activity.pendingValue = activity.getResources().getString(R.string.common_error_conn);
            e.printStackTrace();
        } catch (Exception e) {
            activity.pendingItemId = 500;
            activity.pendingValue = activity.getResources().getString(R.string.common_error_parse);
            e.printStackTrace();
        }
        if (activity.pendingItemId != null && 1 == activity.pendingItemId) {
            activity.setResult(57);
            activity.finish();
        }
        if (activity.pendingItemId != 1) {
            activity.showTip(activity.pendingValue);
        }
    }
}
