/*
 * Handles the server reply to submitting a new defect record from RecordAddActivity. It dismisses
 * the progress dialog and parses the reply into result and remark. It stores the outcome in the
 * activity's submitResult and resultMessage. On result 1 it closes the screen with result code 57;
 * any other outcome is shown as a tip.
 */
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
        // A transport failure only shows the connection-error tip; submitResult and resultMessage
        // keep their earlier values.
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.common_error_conn));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.progressDialog.dismiss();
        try {
            Map<String, String> resultMap = BugTowerApi.parseModifyBugResult(responseString);
            // A missing or non-numeric result makes valueOf throw, which lands in the generic
            // catch below as code 500 with the parse-error text.
            activity.submitResult = Integer.valueOf(resultMap.get("result"));
            if (activity.submitResult == 1) {
                activity.resultMessage = "录入缺陷成功！";
                activity.showTip(activity.resultMessage);
            } else {
                String remark = resultMap.get("remark");
                // Falls back to a fixed failure text when the server sends an empty or absent
                // remark.
                activity.resultMessage = StringUtils.isEmpty(remark)? "录入缺陷失败" : remark;
            }
        } catch (HttpHostConnectException e) {
            activity.submitResult = -10;
            activity.resultMessage = activity.getResources().getString(R.string.common_error_conn);
            e.printStackTrace();
        } catch (Exception e) {
            activity.submitResult = 500;
            activity.resultMessage = activity.getResources().getString(R.string.common_error_parse);
            e.printStackTrace();
        }
        // The null check guards the unboxing; every path above has already set submitResult, so
        // success always leads to setResult(57) and finish.
        if (activity.submitResult != null && 1 == activity.submitResult) {
            activity.setResult(57);
            activity.finish();
        }
        // The success tip was already shown inside the try block, so this tip only covers server
        // failures, -10 and 500.
        if (activity.submitResult != 1) {
            activity.showTip(activity.resultMessage);
        }
    }
}
