/*
 * Response handler for the order's payment and appraisal request on TyfwElecOrderInfoActivity. On
 * failure it closes the loading dialog and toasts the network-failure text. On success it parses
 * the body with OrderApi.parseEstimatePay and copies payInfo, appraise, payResult and remark onto
 * the activity. It then either fills the appraisal section or toasts remark.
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

/**
 * HTTP请求处理对象：获取订单评价信息
 */
class ElecOrderDetailHandler extends TextHttpResponseHandler {

    final TyfwElecOrderInfoActivity activity;

    ElecOrderDetailHandler(TyfwElecOrderInfoActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String resp, Throwable throwable) {

        activity.loadingDialog.dismiss();       //请求失败

        // remark is overwritten with the failure text, so the activity's remark holds the last
        // message shown.
        activity.remark = activity.getResources().getString(R.string.network_connection_failed);
        ToastUtils.showToast(activity, activity.remark);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        activity.loadingDialog.dismiss();       //加载成功

        Map<String, Object> result = OrderApi.parseEstimatePay(resp);
        activity.payInfo = (PayInfo) result.get("payInfo");
        activity.appraise = (Appraise) result.get("appraise");
        // onSuccess has no try, so a missing or non-numeric "result" throws here, before any toast
        // or fill.
        activity.payResult = Integer.parseInt((String) result.get("result"));
        activity.remark = (String) result.get("remark");

        // Same -10001 check as case 3 in ElecOrderMessageHandler.
        if (activity.resultCode != -10001 && activity.payResult != -10001) {
            activity.loadingDialog.dismiss();
        }

        // Only payResult 1 fills the appraisal section. Any other value toasts the parsed remark
        // instead.
        if (activity.payResult != 1) {
            ToastUtils.showToast(activity, activity.remark);
        } else {
            activity.fillAppraiseInfo();
        }
    }
}
