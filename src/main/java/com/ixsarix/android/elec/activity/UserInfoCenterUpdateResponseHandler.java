/*
 * Completes a profile update request. It parses the status reply into activity.resultCode and
 * activity.message and shows that message. On success it also saves the user's sex to preferences
 * and refreshes the sex label. A failed request only dismisses the dialog and shows the
 * unstable-server toast.
 */
package com.ixsarix.android.elec.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;

class UserInfoCenterUpdateResponseHandler extends TextHttpResponseHandler {

	final UserInfoCenterActivity activity;

	UserInfoCenterUpdateResponseHandler(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, R.string.Net_server_unstable,
				Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		activity.progressDialog.dismiss();

		try {
			Map<String, String> map = AccountApi.parseStatusResult(responseString);
			// A missing or non-numeric "result" throws into the generic catch, which gives code
			// 500 and the timeout text.
			activity.resultCode = Integer.parseInt((String) map.get("result"));
			// When handleTimeout returns true, no tip is shown and nothing is saved.
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}

			if (activity.resultCode == 1) {
				activity.message = "修改信息成功！";
			} else {
				String remark = (String) map.get("remark");
				activity.message = StringUtils.isEmpty(remark) ? "修改信息失败！"
						: remark;
			}
		} catch (HttpHostConnectException e) {
			// Connection failures map to -10 with the unstable-server text. That code and 500 both
			// differ from 1, so the save step below is skipped.
			activity.resultCode = -10;
			activity.message = activity.getResources().getString(
					R.string.Net_server_unstable);
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultCode = 500;
			activity.message = activity.getResources().getString(
					R.string.Net_server_timeout);
			e.printStackTrace();
		}

		activity.showTip(activity.message);
		if (activity.resultCode == 1) {
			SharedPreferences.Editor editor = activity.preferences.edit();
			editor.putString("SEX", activity.loginInfo.getUserSex());
			editor.commit();

			if ("1".equals(activity.loginInfo.getUserSex())) {
				activity.sexView.setText("男");
			} else {
				activity.sexView.setText("女");
			}
		}
	}
}
