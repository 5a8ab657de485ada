/*
 * Handles the text reply to a tower-list request for StartXuanJianActivity and writes its results
 * straight into that activity's fields. On failure it closes the progress dialog, steps the page
 * index back for a request tagged "3", ends both pull states and shows a network-error toast. On
 * success it parses the body, appends the towers, updates paging, and either shows the list or an
 * empty-result tip.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class StartXuanJianListHandler extends TextHttpResponseHandler {

    final StartXuanJianActivity activity;

    StartXuanJianListHandler(StartXuanJianActivity activity) { this.activity = activity;}

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        activity.progressDialog.dismiss();
        // Stepping pageIndex back for a request tagged "3" makes the next request reuse the same
        // page number.
        if ("3".equals(getTag())) {
            activity.pageIndex--;
        }
        // Both completion calls run, so the indicator stops whichever pull gesture started the
        // request.
        activity.pullDownListView.onRefreshComplete();
        activity.pullDownListView.onLoadMoreComplete();
        activity.towerAdapter.notifyDataSetChanged();
        ToastUtils.show(activity, activity.getResources().getString(R.string.common_remark_loaded_net_error));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        activity.progressDialog.dismiss();

        try {
            Map<String, Object> responseMap = BugTowerApi.parseTowerList(s);
            List towers = (List) responseMap.get("towerList");
            // All three values are read before rs is checked, so a missing key throws here and
            // lands in the generic catch with code 500.
            activity.resultCode = Integer.valueOf(responseMap.get("rs").toString());
            activity.resultMessage = (String) responseMap.get("msg");
            activity.totalCount = Integer.parseInt(responseMap.get("totalCnt").toString());
            if (activity.resultCode == 1) {
                activity.totalCount = Integer.parseInt(responseMap.get("totalCnt").toString());
                if (towers != null) {
                    // Towers are appended, not replaced, so pages accumulate: two pages of 10 give
                    // 20 entries.
                    activity.towers.addAll(towers);
                }
                activity.towerAdapter.notifyDataSetChanged();
                activity.pullDownListView.onRefreshComplete();
                activity.pullDownListView.onLoadMoreComplete();
                // Loading more stays enabled while the loaded count is under the server total: 20
                // of 25 enables it, but 25 of 25 turns it off.
                activity.pullDownListView.setMore(activity.towers.size() < activity.totalCount);
                if (activity.towers == null || activity.towers.size() <= 0) {
                    // An empty result is recoded as 2, its message comes from
                    // operationResultMessages, and the list view is hidden.
                    activity.resultCode = 2;
                    activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.tip_container),
                            LookupTables.operationResultMessages.get(activity.resultCode));// 提示
                    activity.pullDownListView.setVisibility(View.GONE);
                } else {
                    activity.pullDownListView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.pullDownListView.onRefreshComplete();
                activity.pullDownListView.onLoadMoreComplete();
                ToastUtils.show(activity, activity.resultMessage);
            }
        } catch (HttpHostConnectException hhce) {
            // These catches set only resultCode and resultMessage; nothing is shown to the user
            // here.
            activity.resultCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.common_remark_loaded_net_error);
            hhce.printStackTrace();
        } catch (Exception ex) {
            activity.resultCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.common_remark_loaded_internal_error);
            ex.printStackTrace();
        }
    }
}
