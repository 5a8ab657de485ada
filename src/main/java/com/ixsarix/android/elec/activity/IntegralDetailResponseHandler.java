package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.adapter.IntegralAdapter;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

//用户积分明细回调处理
class IntegralDetailResponseHandler extends TextHttpResponseHandler {
    final MyIntegralInfoActivity activity;

    IntegralDetailResponseHandler(MyIntegralInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.fresh_err));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        Map result = null;
        try {
            result = OrderApi.parseIntegralList(response);
            activity.state = Integer.parseInt(result.get("result").toString());
            if (activity.handleTimeout(activity.state)) {
                return;
            }
            activity.integrals = (List) result.get("datailList");
            activity.balanceText = (String) result.get("remark");
        } catch (HttpHostConnectException e) {
            activity.balanceText = activity.getResources().getString(R.string.fresh_err);
            activity.state = -10;
            e.printStackTrace();
        } catch (Exception e) {
            activity.balanceText = activity.getResources().getString(R.string.fresh_servererr);
            activity.state = 500;
            e.printStackTrace();
        }
        activity.adapter = new IntegralAdapter(activity.integrals,
                activity, R.layout.money_info_item);
        activity.integralList.setAdapter(activity.adapter);

        ListHeightUtil.setListViewHeight(activity.integralList);
        if (1 == activity.state && (activity.integrals == null || activity.integrals.size() == 0)) {
            activity.state = 2;
        }
        activity.updateListState();
        activity.dialogHelper.dismiss();
        if (activity.state != 1 && activity.state != 2) {
            activity.showTip(activity.balanceText);
        }
        activity.progressDialog = ProgressDialog.show(activity, "",
                activity.getResources().getString(R.string.load_tip), true);
        activity.fetchIntegral();
    }
}
