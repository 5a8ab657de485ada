/*
 * Loads the check items for the add-record screen from the server's init-data reply. On result 1
 * it stores the parsed list in checkItems. PickerConfirmClickListener later indexes that list when
 * an item is confirmed. Connection failures and other non-1 outcomes show a tip.
 */
package com.ixsarix.android.elec.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.domain.CheckItem;

class ItemListResponseHandler extends TextHttpResponseHandler {
    final RecordAddActivity activity;

    ItemListResponseHandler(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.common_error_conn));
    }
    
    @Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		activity.progressDialog.dismiss();
		try {
			Map<String, Object> initDataMap = BugTowerApi.parseBugInitData(responseString);
			// The map holds Objects, so the result goes through String.valueOf first; a missing
			// result becomes the text null, fails parseInt and ends in the generic catch as 500.
			activity.resultCode = Integer.parseInt(String.valueOf(initDataMap.get("result")));
			if (1 == activity.resultCode) {
				// Unchecked cast: the parser must put a List of CheckItem under itemList, or a
				// ClassCastException lands in the generic catch.
				activity.checkItems = (List<CheckItem>) initDataMap.get("itemList");
				activity.resultMessage = (String) initDataMap.get("remark");
			}
		} catch (HttpHostConnectException e) {
			activity.resultCode = -10;
			activity.resultMessage = activity.getResources().getString(R.string.common_error_conn);
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultCode = 500;
			activity.resultMessage = activity.getResources().getString(R.string.common_error_parse);
			e.printStackTrace();
		}
		// A successful load shows nothing; the remark stored above is not displayed.
		if (activity.resultCode != 1) {
			activity.showTip(activity.resultMessage);
		}
	}
}
