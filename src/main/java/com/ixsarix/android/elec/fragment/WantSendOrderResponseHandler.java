package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class WantSendOrderResponseHandler extends TextHttpResponseHandler {
    final WantSendOrderFragment fragment;

    WantSendOrderResponseHandler(WantSendOrderFragment paramWantSendOrderFragment) {
        this.fragment = paramWantSendOrderFragment;
    }

    @Override
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable) {
        this.fragment.progressDialog.dismiss();
        this.fragment.showTip(this.fragment.getResources().getString(R.string.about_recommend_failed));
    }

    @Override
    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, String paramString) {
        Map<String, Object> localMap = AccountApi.parseOnlineStats(paramString);
        this.fragment.resultCode = (Integer) localMap.get("rs");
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
