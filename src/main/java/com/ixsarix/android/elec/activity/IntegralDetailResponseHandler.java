/*
 * Handles the reply to the points detail request for MyIntegralInfoActivity. The text is parsed
 * into a map, and the result code, list and message are stored on the activity. The list adapter
 * and list height are then rebuilt, and a tip appears when the code is neither 1 nor 2. A network
 * failure only dismisses the progress dialog and shows the refresh error.
 */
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
            // A missing or non-numeric "result" throws and falls to the generic catch, which sets
            // code 500 with the server error text.
            activity.resultCode = Integer.parseInt(result.get("result").toString());
            // When handleTimeout returns true, the method stops here, before the adapter or any
            // dialog is touched.
            if (activity.handleTimeout(activity.resultCode)) {
                return;
            }
            activity.integrals = (List) result.get("datailList");
            activity.resultMessage = (String) result.get("remark");
        } catch (HttpHostConnectException e) {
            activity.resultMessage = activity.getResources().getString(R.string.fresh_err);
            activity.resultCode = -10;
            e.printStackTrace();
        } catch (Exception e) {
            activity.resultMessage = activity.getResources().getString(R.string.fresh_servererr);
            activity.resultCode = 500;
            e.printStackTrace();
        }
        // This also runs after either catch, so on error the adapter is built from whatever
        // integrals list the activity already holds.
        activity.adapter = new IntegralAdapter(activity.integrals,
                activity, R.layout.money_info_item);
        activity.integralList.setAdapter(activity.adapter);

        ListHeightUtil.setListViewHeight(activity.integralList);
        // Code 1 with a null or empty list becomes 2. For example, code 1 with zero items gives 2,
        // which updateListState receives and which suppresses the tip below.
        if (1 == activity.resultCode && (activity.integrals == null || activity.integrals.size() == 0)) {
            activity.resultCode = 2;
        }
        activity.updateListState();
        activity.dialogHelper.dismiss();
        if (activity.resultCode != 1 && activity.resultCode != 2) {
            activity.showTip(activity.resultMessage);
        }
        // After the list is shown, a new progress dialog is opened and fetchIntegral is called on
        // the activity.
        activity.progressDialog = ProgressDialog.show(activity, "",
                activity.getResources().getString(R.string.load_tip), true);
        activity.fetchIntegral();
    }
}
