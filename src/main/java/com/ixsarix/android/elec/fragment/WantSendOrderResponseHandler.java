/*
 * Handles the HTTP reply for the fragment's order counts. A failure dismisses the progress dialog
 * and shows the generic failure tip. On success the parsed map gives rs and msg. If handleTimeout
 * declines the code, code 1 stores the onlinePCnt and totalFinishCnt strings and shows them in the
 * two count views, while any other code shows the server message.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class WantSendOrderResponseHandler extends TextHttpResponseHandler {
    final WantSendOrderFragment fragment;

    WantSendOrderResponseHandler(WantSendOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.fragment.progressDialog.dismiss();
        this.fragment.showTip(this.fragment.getResources().getString(R.string.about_recommend_failed));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Map<String, Object> localMap = AccountApi.parseOnlineStats(responseString);
        this.fragment.resultCode = (Integer) localMap.get("rs");
        // When handleTimeout returns true, everything below is skipped, including dismissing the
        // progress dialog.
        if (this.fragment.handleTimeout(this.fragment.resultCode)) {
            return;
        }
        this.fragment.resultMessage = ((String) localMap.get("msg"));
        if (this.fragment.resultCode.intValue() == 1) {
            this.fragment.pendingCount = ((String) localMap.get("onlinePCnt"));
            this.fragment.doneCount = ((String) localMap.get("totalFinishCnt"));
        }
        this.fragment.progressDialog.dismiss();
        if (this.fragment.resultCode.intValue() == 1) {
            this.fragment.countTextA.setText(this.fragment.pendingCount);
            this.fragment.countTextB.setText(this.fragment.doneCount);
            return;
        }
        this.fragment.showTip(this.fragment.resultMessage);
    }
}
