/*
 * Handles the paged defect-list reply for QueXianMessageActivity. A failed request sets
 * sessionHelper to -10, ends both the refresh and load-more spinners, and refreshes the adapter. A
 * received body is parsed, and its message, code and total are stored. On code 1 the page is
 * appended to bugInfoList, so the list grows across pages. The finally block always resets
 * sessionHelper; for any code other than 1 it then sets the helper to that code and ends both
 * spinners.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class QueXianResponseHandler extends TextHttpResponseHandler {

    final QueXianMessageActivity activity;

    QueXianResponseHandler(QueXianMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode,
                          Header[] headers,
                          String responseString,
                          Throwable throwable) {
        activity.sessionHelper.reset();
        activity.sessionHelper.setState(-10);
        activity.pullDownListView.onRefreshComplete();
        activity.pullDownListView.onLoadMoreComplete();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            Map<String, Object> result = BugTowerApi.parseBugList(responseString);
            List list = (List) result.get("bugInfoList");
            activity.resultMessage = (String) result.get("msg");
            activity.resultCode = Integer.valueOf(result.get("result").toString());
            activity.totalCount = Integer.parseInt(result.get("totalCnt").toString());

            if (activity.resultCode == 1) {
                activity.totalCount = Integer.parseInt(result.get("totalCnt").toString());
                if (list != null) activity.bugInfoList.addAll(list);
                activity.adapter.notifyDataSetChanged();
                activity.pullDownListView.onRefreshComplete();
                activity.pullDownListView.onLoadMoreComplete();
                // Load-more stays on while fewer rows are held than the server total. For example,
                // with totalCnt 25, pages of 10 and 10 give 20 < 25, so it stays on; a third page
                // of 5 gives 25 and turns it off.
                activity.pullDownListView.setMore(activity.bugInfoList.size() < activity.totalCount);//设置是否需要显示加载更多
                //如果有缺陷，可见
                if (activity.bugInfoList != null && activity.bugInfoList.size() > 0) {
                    activity.pullDownListView.setVisibility(View.VISIBLE);
                } else {
                    // An empty result after success becomes code 2, which the finally block then
                    // writes to sessionHelper. The list is hidden.
                    activity.resultCode = 2;
                    activity.pullDownListView.setVisibility(View.GONE);
                }
            }
        } catch (HttpHostConnectException e) {
            // A refused connection sets -10 and any other parse error sets 500, so the finally
            // block reports either one as a non-success state.
            activity.resultCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.net_connect_fail);
            e.printStackTrace();
        } catch (Exception e) {
            activity.resultCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.pull_ref_failed);
            e.printStackTrace();
        } finally {
            activity.sessionHelper.reset();
            if (activity.resultCode != 1) {
                activity.sessionHelper.setState(activity.resultCode);
                activity.pullDownListView.onRefreshComplete();
                activity.pullDownListView.onLoadMoreComplete();
            }
        }
    }
}
