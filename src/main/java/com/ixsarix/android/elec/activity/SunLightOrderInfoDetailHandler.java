/*
 * Loads payment and appraisal details for the order screen and stores them, with the payment
 * result and remark, on the activity. Payment result 1 shows the appraisal view; any other result
 * toasts the remark. A transport failure toasts the network error text.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class SunLightOrderInfoDetailHandler extends TextHttpResponseHandler {

    final SunLightOrderInfoActivity activity;

    SunLightOrderInfoDetailHandler(SunLightOrderInfoActivity activity) { this.activity = activity;}

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.remark = activity.getResources().getString(R.string.common_remark_loaded_net_error);
        ToastUtils.show(activity, activity.remark);
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        activity.progressDialog.dismiss();

        // Parsing sits outside any try block, so a null or non-numeric result value throws from
        // this callback.
        Map<String, Object> responseMap = OrderApi.parseEstimatePay(s);
        activity.payInfo = (PayInfo) responseMap.get("payInfo");
        activity.appraise = (Appraise) responseMap.get("appraise");
        activity.payResult = Integer.parseInt((String) responseMap.get("result"));
        activity.remark = (String) responseMap.get("remark");

        // This repeats the dismiss from the top of the method, behind the same -10001 check that
        // the message handler uses for message 3.
        if (activity.resultCode != -10001
                && activity.payResult != -10001) {
            activity.progressDialog.dismiss();
        }
        if (activity.payResult != 1) {
            ToastUtils.show(activity, activity.remark);// 提示
        } else {
            activity.showAppraise();
        }
    }
}
