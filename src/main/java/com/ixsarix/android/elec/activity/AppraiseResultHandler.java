/*
 * Receives the text reply of an asynchronous appraisal request and writes the outcome into the
 * AppraiseActivity that created it, through its progressDialog, isSubmitted, resultCode and
 * resultMessage fields. A failed request clears isSubmitted and shows the no-internet text. A
 * successful reply is parsed into a map, handleTimeout may end processing early, and the activity
 * then either finishes with result code 24 or shows the server's remark.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class AppraiseResultHandler extends TextHttpResponseHandler {

    final AppraiseActivity activity;

    AppraiseResultHandler(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        // isSubmitted is cleared so the activity treats the appraisal as not sent.
        this.activity.isSubmitted = false;
        this.activity.resultMessage = this.activity.getResources().getString(
                R.string.no_internet_message);
        this.activity.showTip(this.activity.resultMessage);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            String responseString) {
        Map<String, String> map = AccountApi.parseRemarkResult(responseString);
        // Integer.parseInt throws NumberFormatException when the map has no parseable "result"
        // entry.
        this.activity.resultCode = Integer.parseInt(map.get("result"));
        // When handleTimeout returns true the method returns before dismissing progressDialog or
        // showing any tip.
        if (this.activity.handleTimeout(this.activity.resultCode)) {
            return;
        }
        String remark = map.get("remark");
        if (this.activity.resultCode == 1) {
            this.activity.resultMessage = "评价成功！";
            this.activity.isSubmitted = true;
            this.activity.setResult(24);
            this.activity.finish();
        } else {
            this.activity.isSubmitted = false;
            // An empty remark falls back to a fixed failure text.
            this.activity.resultMessage = StringUtils.isEmpty(remark) ? "评价失败！"
                    : remark;
        }
        this.activity.progressDialog.dismiss();
        this.activity.showTip(this.activity.resultMessage);
    }

}
