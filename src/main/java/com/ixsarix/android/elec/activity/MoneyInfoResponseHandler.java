/*
 * Handles the balance detail reply for UserMoneyInfoActivity. It parses the response and stores
 * the result code, detail list, total balance and message. It then rebuilds the list adapter,
 * resizes the list, shows the balance and dismisses the loading helper. Codes other than 1 and 2
 * are shown as a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.MoneyDetailAdapter;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

//余额明细网络请求回调处理
class MoneyInfoResponseHandler extends TextHttpResponseHandler {
    final UserMoneyInfoActivity activity;

    MoneyInfoResponseHandler(UserMoneyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        // An earlier code 1 with no details turns into 2 here, but the refresh error tip is still
        // shown because this path always shows it.
        if (1 == activity.resultCode && (activity.details == null || activity.details.size() == 0))
            activity.resultCode = 2;
        activity.loadingHelper.dismiss();
        activity.showTip(activity.getResources().getString(R.string.fresh_err));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        Map result = null;
        try {
            result = OrderApi.parseMoneyDetails(response);
            // A non-numeric "result" throws NumberFormatException and is handled below as code 500
            // with the server error text.
            activity.resultCode = Integer.parseInt(result.get("result").toString());
            if (activity.handleTimeout(activity.resultCode)) {
                return;
            }
            activity.details = (List) result.get("datailList");
            // On an exception before this line, balance keeps its previous value, and showBalance
            // displays that.
            activity.balance = (String) result.get("total");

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
        // This runs after a caught exception too, so the list is rebuilt from the previous
        // details, which may still be null.
        activity.adapter = new MoneyDetailAdapter(activity.details,
                activity, R.layout.money_info_item);
        activity.detailList.setAdapter(activity.adapter);

        ListHeightUtil.setListViewHeight(activity.detailList);
        // For example, code 1 with zero details becomes 2, so an empty list shows no tip.
        if (1 == activity.resultCode && (activity.details == null || activity.details.size() == 0)) {
            activity.resultCode = 2;
        }
        activity.showBalance();
        activity.loadingHelper.dismiss();
        if (activity.resultCode != 1 && activity.resultCode != 2) {
            activity.showTip(activity.resultMessage);
        }
    }

}
