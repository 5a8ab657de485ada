/*
 * Receives the server's answer to a bug delete. onSuccess parses the body into a map and turns its
 * result code into a message stored on the adapter. When the code is "1" it also removes the
 * deleted row from the activity's list, and it then toasts the message. onFailure only toasts the
 * connection error text.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class BugDeleteResponseHandler extends TextHttpResponseHandler {

	final BugInfoAdapter adapter;
	
	BugDeleteResponseHandler(BugInfoAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// Every HTTP failure, whatever its status code, shows the same connection error.
		Toast.makeText(adapter.context,
				adapter.context.getResources().getString(
						R.string.error_http_host_connection),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		try {
			adapter.resultMap = BugTowerApi
					.parseStatusResult(responseString);
			// 获取响应结果
			adapter.result = adapter.resultMap.get("result");
			// "1" uses a fixed success text and "2" shows the server's own remark. Any other value
			// gets a fixed failure text, including null when the map has no result key.
			if ("1".equals(adapter.result)) {
				adapter.message = "删除缺陷成功！";
			} else if ("2".equals(adapter.result)) {
				adapter.message = adapter.resultMap.get("remark");
			} else {
				adapter.message = "删除缺陷失败！";
			}
		} catch (HttpHostConnectException e) {
			adapter.message = adapter.context.getResources().getString(
					R.string.error_http_host_connection);
			e.printStackTrace();
		} catch (Exception e) {
			adapter.message = adapter.context.getResources().getString(
					R.string.error_unknown);
			e.printStackTrace();
		}
		if ("1".equals(adapter.result)) {
			adapter.activity.bugInfoList.remove(adapter.position);
			adapter.activity.adapter.notifyDataSetChanged();
			// Once the last row is gone, the activity's resultCode becomes 2 and is passed to
			// sessionHelper.updateState.
			if (adapter.activity.bugInfoList == null
					|| adapter.activity.bugInfoList.size() == 0) {
				adapter.activity.resultCode = 2;
				adapter.activity.sessionHelper.updateState(adapter.activity.resultCode);
			}
		}
		Toast.makeText(adapter.context, adapter.message, Toast.LENGTH_SHORT)
				.show();
	}

}
