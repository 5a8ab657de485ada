/*
 * Parses a paged list response for the tower screen and appends its entries to
 * activity.bugInfoList behind the pull-down list. On success it updates the adapter, load-more and
 * visibility. Any code other than 1, whether from the server or from a caught exception, ends
 * loading and toasts resultMessage in the finally block. A failed request instead ends loading and
 * toasts the network error.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.common.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class TowerListHandler extends TextHttpResponseHandler {

    final TowerActivity activity;

    TowerListHandler(TowerActivity activity) { this.activity = activity;}

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.pullDownList.onRefreshComplete();
        activity.pullDownList.onLoadMoreComplete();
        activity.adapter.notifyDataSetChanged();
        ToastUtils.show(activity, activity.getResources().getString(R.string.common_remark_loaded_net_error));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        activity.progressDialog.dismiss();

        try {
            Map<String, Object> responseMap = BugTowerApi.parseBugList(s);
            List towers = (List) responseMap.get("bugInfoList");
            activity.resultMessage = (String) responseMap.get("msg");
            // msg is read before result, so a missing result key throws after the message is
            // stored, and the catch then overwrites it with the internal error text.
            activity.resultCode = Integer.valueOf(responseMap.get("result").toString());
            // 当前的总数
            activity.totalCount = Integer.parseInt(responseMap.get("totalCnt").toString());
            if (activity.resultCode == 1) {
                activity.totalCount = Integer.parseInt(responseMap.get("totalCnt").toString());
                if (towers != null) {
                    activity.bugInfoList.addAll(towers);
                }
                activity.adapter.notifyDataSetChanged();
                activity.pullDownList.onRefreshComplete();
                activity.pullDownList.onLoadMoreComplete();
                // Example: with totalCnt 30 and 20 rows held, load-more stays on; once 30 rows are
                // held, it turns off.
                activity.pullDownList.setMore(activity.bugInfoList.size() < activity.totalCount);
                // An empty merged list hides the list and sets code 2 with the no-more text, so
                // the finally block toasts that text.
                if (activity.bugInfoList == null || activity.bugInfoList.size() <= 0) {
                    activity.pullDownList.setVisibility(View.GONE);
                    activity.resultCode = 2;
                    activity.resultMessage = activity.getResources().getString(R.string.tower_end_list_no_more);
                } else {
                    activity.pullDownList.setVisibility(View.VISIBLE);
                }
            }
        } catch (HttpHostConnectException hhce) {
            activity.resultCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.common_remark_loaded_net_error);
            hhce.printStackTrace();
        } catch (Exception ex) {
            activity.resultCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.common_remark_loaded_internal_error);
            ex.printStackTrace();
        } finally {
            // finally also runs after the catch branches, so exceptions reach the user here as a
            // toast, unlike in the selection screen's list handler.
            if (activity.resultCode != 1) {
                activity.pullDownList.onRefreshComplete();
                activity.pullDownList.onLoadMoreComplete();
                ToastUtils.show(activity, activity.resultMessage);// 提示无效操作
            }
        }
    }
}
