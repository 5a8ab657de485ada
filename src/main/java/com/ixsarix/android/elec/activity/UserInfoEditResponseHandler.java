/*
 * Completes the nickname save on the edit screen. It turns the status reply into resultCode and a
 * message in pendingValue, then shows that message. On result 1 it stores the name and returns it
 * to the info center screen. A failed request only dismisses the dialog and shows the
 * unstable-server tip.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;

class UserInfoEditResponseHandler extends TextHttpResponseHandler {

	final UserInfoEditActivity activity;

	UserInfoEditResponseHandler(UserInfoEditActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(
				R.string.Net_server_unstable));
	}

	public void onSuccess(int statusCode, Header[] headers,
			String response) {
		activity.progressDialog.dismiss();

		try {
			Map<String, String> map = AccountApi.parseStatusResult(response);
			// A missing or non-numeric result falls into the generic catch, which gives code 500
			// and the timeout text.
			activity.resultCode = Integer.parseInt((String) map.get("result"));
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}

			if (activity.resultCode == 1) {
				activity.pendingValue = "修改昵称成功！";
			} else {
				String remark = map.get("remark");
				activity.pendingValue = StringUtils.isEmpty(remark) ? "修改昵称失败！"
						: remark;
			}
		} catch (HttpHostConnectException e) {
			// Both -10 and 500 differ from 1, so the edit screen stays open after the tip is
			// shown.
			activity.resultCode = -10;
			activity.pendingValue = activity.getResources().getString(
					R.string.Net_server_unstable);
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultCode = 500;
			activity.pendingValue = activity.getResources().getString(
					R.string.Net_server_timeout);
			e.printStackTrace();
		}

		activity.showTip(activity.pendingValue);
		if (activity.resultCode == 1) {

			SharedPreferences.Editor editor = activity.preferences.edit();
			// The name is read from nameEdit at this point, saved under P7 and sent back as the
			// "name" extra.
			editor.putString("P7", activity.nameEdit.getText().toString());
			editor.commit();

			Intent intent = new Intent(activity, UserInfoCenterActivity.class);
			intent.putExtra("name", activity.nameEdit.getText().toString());
			// Result code 18 answers request code 17, which UserInfoCenterNameEditListener uses.
			activity.setResult(18, intent);
			activity.finish();
		}
	}
}
