/*
 * Handles the server reply to grabbing, accepting or refusing an order on the order detail screen.
 * The reply is parsed into a result code and remark kept on the activity, the remark is shown as a
 * tip, and on success the screen closes. Parse failures become code -10 for a refused connection
 * or 500 for anything else, each with a network or server error text.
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

class OrderGrabResponseHandler2 extends TextHttpResponseHandler {

	final PdfxjElecOrderInfoActivity activity;

	OrderGrabResponseHandler2(PdfxjElecOrderInfoActivity pdActivity) {
		activity = pdActivity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.network_error));
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		// The request's tag carries the target state as text; 4 selects the refusal message for
		// non-zero order types.
		int targetState = Integer.valueOf(this.getTag().toString());
		activity.progressDialog.dismiss();
		try {
			Map<String, String> resultMap;
			if (activity.orderType == 0) {
				resultMap = OrderApi.parseResultMessage(arg2);
			} else {
				resultMap = OrderApi.parseResultMessage(arg2);
			}
			activity.resultCode = Integer.parseInt(resultMap.get("result"));
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}
			if (activity.resultCode == 1) {
				if (activity.orderType == 0) {
					// Order type 0 always reports a grab; other types report refusal for target
					// state 4 and acceptance otherwise.
					activity.remark = "抢单成功！";
				} else if (targetState == 4) {
					activity.remark = "拒单成功！";
				} else {
					activity.remark = "接单成功！";
				}
			} else {
				String remarkReturned = resultMap.get("remark");
				// An empty server remark falls back to a grab-failed text, whatever the action
				// was.
				activity.remark = (StringUtils.isEmpty(remarkReturned) ? "抢单失败！" : resultMap.get("remark"));
			}
		} catch (HttpHostConnectException e) {
			activity.resultCode = -10;
			activity.remark = activity.getResources().getString(R.string.network_error);
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultCode = 500;
			activity.remark = activity.getResources().getString(R.string.server_exception);
			e.printStackTrace();
		}
		activity.progressDialog.dismiss();
		activity.showTip(activity.remark);
		if (activity.resultCode == 1) {
			if (!StringUtils.isEmpty(activity.position)) {
				Intent intent = new Intent(activity, FragmentMainActivity.class);
				intent.putExtra("menuType", "myOrder");
				intent.putExtra("position", activity.position);
				activity.setResult(20, intent);
				activity.finish();
			} else {
				activity.finish();
			}
		}
	}

}
