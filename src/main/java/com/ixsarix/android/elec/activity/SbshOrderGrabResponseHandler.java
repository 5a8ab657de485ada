/*
 * Async HTTP callback for grabbing, accepting or rejecting an order. The parsed "result" becomes
 * grabResult. remark is set to a success text chosen by orderType and action type, to the server's
 * remark, or to a fallback. Except after a handled timeout, remark is then shown, and a result of
 * 1 closes the screen.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class SbshOrderGrabResponseHandler extends TextHttpResponseHandler {
	final SbshOrderInfoActivity activity;
	
	SbshOrderGrabResponseHandler(SbshOrderInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.reminder_networkerror));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		// The request tag must be the action number as text, such as "4". It is parsed before the
		// try block, so a bad tag does not become code 500.
		Integer actionType = Integer.valueOf(getTag().toString());
		activity.progressDialog.dismiss();
		try {
			Map<String, String> map;
			if (activity.orderType == 0)
				map = OrderApi.parseResult(responseString);
			else
				map = OrderApi.parseResult(responseString);
			// Integer.parseInt rejects a missing or non-numeric "result"; the generic catch turns
			// that into 500 with the generic error text.
			activity.grabResult = Integer.parseInt(map.get("result"));
			if(activity.handleTimeout(activity.grabResult))
			{
				return;
			}
			if (activity.grabResult == 1) {
				// orderType 0 always reports a successful grab. Otherwise action 4 reports a
				// rejection and any other action an acceptance.
				if (activity.orderType == 0)
					activity.remark = "抢单成功！";
				else {
					// type=4，表示拒单
					if (actionType == 4) {
						activity.remark = "拒单成功！";
					} else {
						activity.remark = "接单成功！";
					}
				}
			} else {
				String remarkValue = map.get("remark");
				// A null or empty server remark falls back to a fixed failure text.
				activity.remark = StringUtils.isEmpty(remarkValue) ? "抢单失败！" : map.get("remark");
			}
		} catch (HttpHostConnectException e) {
			// -10 and 500 match the codes RouteSubmitThread uses for a refused connection and for
			// other failures.
			activity.grabResult = -10;
			activity.remark = activity.getResources().getString(R.string.reminder_networkerror);
			e.printStackTrace();
		} catch (Exception e) {
			activity.grabResult = 500;
			activity.remark = activity.getResources().getString(R.string.reminder_error);
			e.printStackTrace();
		}
		activity.showTip(activity.remark);
		if(activity.grabResult == 1)
		{
			// With a position, result code 20 returns menuType "myOrder" and that position to the
			// caller. Without one, the screen just closes.
			if(!StringUtils.isEmpty(activity.position)){
				Intent intent = new Intent(activity, FragmentMainActivity.class);
				intent.putExtra("menuType", "myOrder");
				intent.putExtra("position", activity.position);
				activity.setResult(20, intent);
				activity.finish();
			}else{
				activity.finish();
			}
		}
	}
}
