/*
 * Parses each tower page reply with BugTowerApi.parseTowerList and copies rs, msg and totalCnt
 * into resultCode, resultMessage and resultCount, appending towerList to towers. Load-more stays
 * enabled while the loaded count is below the total. A connection failure maps to -10 and any
 * other exception to 500. The finally block always hides the loader and shows an error for codes
 * other than 1.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.domain.Tower;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class TowerListViewResponseHandler extends TextHttpResponseHandler {

    final TowerListViewActivity activity;

    TowerListViewResponseHandler(final TowerListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
        // On transport failure both spinners stop and the error view shows code -10, while
        // resultCode keeps whatever value it had before.
        activity.pullDownList.stopRefresh();
        activity.pullDownList.stopLoadMore();
        activity.towerListAdapter.notifyDataSetChanged();

        activity.loadingHelper.hide();
        activity.loadingHelper.showError(-10);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int arg0, Header[] arg1, String response) {
        try {
            Map<String, Object> map = BugTowerApi.parseTowerList(response);
            // Unchecked cast: towerList is taken to be a list of Tower.
            List<Tower> towerList = (List<Tower>) map.get("towerList");
            activity.resultCode = Integer.valueOf(map
                    .get("rs").toString());
            activity.resultMessage = (String) map.get("msg");
            // Parsed before rs is examined, so a missing totalCnt throws and lands in the 500
            // branch whatever rs says.
            activity.resultCount = Integer.parseInt(map.get("totalCnt").toString());
            if (activity.resultCode == 1) {
                activity.resultCount = Integer.parseInt(map.get("totalCnt").toString());
                if (towerList != null) {
                    // Adds to the rows already in towers, so successive pages accumulate.
                    activity.towers.addAll(towerList);
                }
                activity.towerListAdapter.notifyDataSetChanged();
                activity.pullDownList.stopRefresh();
                activity.pullDownList.stopLoadMore();
                // Example: with 10 of 30 loaded, load-more stays on; once all 30 are loaded it is
                // switched off.
                activity.pullDownList.setMore((activity.towers.size() < activity.resultCount));
                if (activity.towers != null && activity.towers.size() > 0) {
                    activity.pullDownList.setVisibility(View.VISIBLE);
                } else {
                    activity.pullDownList.setVisibility(View.GONE);
                    // A successful but empty result is recast as code 2 with the empty-data text,
                    // so finally shows it through showError.
                    activity.resultCode = 2;
                    activity.resultMessage = activity.getResources().getString(R.string.empty_data);
                }
            }
        } catch (HttpHostConnectException e1) {
            activity.resultCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.http_error);
            e1.printStackTrace();
        } catch (Exception e) {
            activity.resultCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.parse_error);
            e.printStackTrace();
        } finally {
            // Runs after every outcome; with code 1 the loader is only hidden.
            activity.loadingHelper.hide();
            if (activity.resultCode != 1) {
                activity.pullDownList.stopRefresh();
                activity.pullDownList.stopLoadMore();
                activity.loadingHelper.showError(activity.resultCode);
            }
        }

    }
}
