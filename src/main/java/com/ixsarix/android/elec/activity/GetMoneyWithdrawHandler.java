package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * 用户提现
 *
 */
class GetMoneyWithdrawHandler extends TextHttpResponseHandler {

    private final GetMoneyActivity activity;

    GetMoneyWithdrawHandler(final GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                          final String responseString, final Throwable throwable) {
        activity.loadingDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(final int i, final Header[] headers, final String responseString) {
        activity.loadingDialog.dismiss();
        try {
            Map<String, String> map = AccountApi.parseWithdrawResult(responseString,
                    Double.valueOf(activity.total));
            activity.bankState = Integer.parseInt(map.get("result"));
            if (activity.handleTimeout(activity.bankState)) {
                return;
            }
            if (activity.bankState == 1) {
                activity.bankCardNo = "提现成功！";
            } else {
                String msg = map.get("remark");
                if (StringUtils.isEmpty(msg)) {
                    msg = "操作失败！";
                }
                activity.bankCardNo = msg;
            }
        } catch (HttpHostConnectException e) {
            activity.bankState = -10;
            activity.bankCardNo = activity.getResources().getString(R.string.msg_error_network);
            e.printStackTrace();
        } catch (Exception e) {
            activity.bankState = 500;
            activity.bankCardNo = activity.getResources().getString(R.string.msg_error_server);
            e.printStackTrace();
        }
        activity.showTip(activity.bankCardNo);
        if (1 == activity.bankState) {
            activity.setResult(34);
            activity.finish();
        }
    }
}
