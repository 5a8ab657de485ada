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
            activity.moreState = Integer.valueOf(responseMap.get("rs").toString());
            activity.selectedTag = (String) responseMap.get("msg");
            activity.loadedCount = Integer.parseInt(responseMap.get("totalCnt").toString());
            if (activity.moreState == 1) {
                activity.loadedCount = Integer.parseInt(responseMap.get("totalCnt").toString());
                if (towers != null) {
                    activity.towers.addAll(towers);
                }
                activity.towerAdapter.notifyDataSetChanged();
                activity.pullDownListView.onRefreshComplete();
                activity.pullDownListView.onLoadMoreComplete();
                activity.pullDownListView.setMore(activity.towers.size() < activity.loadedCount);
                if (activity.towers == null || activity.towers.size() <= 0) {
                    activity.moreState = 2;
                    activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.tip_container),
                            LookupTables.operationResultMessages.get(activity.moreState));// 提示
                    activity.pullDownListView.setVisibility(View.GONE);
                } else {
                    activity.pullDownListView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.pullDownListView.onRefreshComplete();
                activity.pullDownListView.onLoadMoreComplete();
                ToastUtils.show(activity, activity.selectedTag);
            }
        } catch (HttpHostConnectException hhce) {
            activity.moreState = -10;
            activity.selectedTag = activity.getResources().getString(R.string.common_remark_loaded_net_error);
            hhce.printStackTrace();
        } catch (Exception ex) {
            activity.moreState = 500;
            activity.selectedTag = activity.getResources().getString(R.string.common_remark_loaded_internal_error);
            ex.printStackTrace();
        }
    }
}
