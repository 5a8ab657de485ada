/*
 * Handles the server reply to a duty on/off request. On success it flips the activity's online
 * flag, updates the duty button, starts or stops the background service to match, and saves the
 * login info before refreshing the status notification. Every failure path shows a tip and
 * re-enables the toggle, except the timeout check, which returns at once.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class OnlineToggleResponseHandler extends TextHttpResponseHandler {
	final HomeFragment fragment;

	OnlineToggleResponseHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// Re-enables the duty toggle so the user can retry after a network failure.
		fragment.canToggleDuty = true;
		fragment.progressDialog.dismiss();
		fragment.showTip(fragment.getResources().getString(
				R.string.network_error));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		fragment.progressDialog.dismiss();

		Map<String, Object> rlt = null;
		try {
			rlt = AccountApi.parseSimpleResult(responseString);
			// The parser's "rs" value must be an Integer; anything else lands in the generic catch
			// with code 500.
			fragment.resultCode = (int) rlt.get("rs");
			if (fragment.handleTimeout(fragment.resultCode))
				return;
			fragment.statusText = (String) rlt.get("msg");
		} catch (HttpHostConnectException e) {
			// Connection failures use code -10 and other parse errors 500. Neither equals 1, so
			// both end in the tip branch below.
			fragment.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			fragment.resultCode = 500;
			e.printStackTrace();
		}
		if (fragment.resultCode != 1) {
			// Code 1000 re-enables the toggle without showing any tip.
			if (fragment.resultCode == 1000) {
				fragment.canToggleDuty = true;
				return;
			}
			fragment.showTip(fragment.statusText);
			fragment.canToggleDuty = true;
			return;
		}

		// 更新状态
		if (fragment.mainActivity.isOnline == 1)
			fragment.mainActivity.isOnline = 0;
		else
			fragment.mainActivity.isOnline = 1;

		// Being online (1) sets stateCode 0 and starts the service; being offline sets stateCode 1
		// and stops it.
		if (fragment.mainActivity.isOnline == 1) {
			fragment.dutyButton
					.setBackgroundResource(R.drawable.duty_btn_back_on_dark_blue);
			fragment.mainActivity.stateCode = 0;
			fragment.mainActivity.isOnline = 1;
			fragment.mainActivity
					.startService(fragment.mainActivity.serviceIntent);
		} else {
			fragment.dutyButton
					.setBackgroundResource(R.drawable.duty_btn_back_off_dark_blue);
			fragment.mainActivity.stateCode = 1;
			fragment.mainActivity.isOnline = 0;
			fragment.mainActivity
					.stopService(fragment.mainActivity.serviceIntent);
		}

		// The new flag is copied into loginInfo before saving, so a restart restores the same duty
		// state.
		fragment.mainActivity.loginInfo
				.setIsOnline(fragment.mainActivity.isOnline);
		// 保存登录信息
		PrefsManager
				.saveLoginInfo(fragment.mainActivity,
						fragment.mainActivity.loginInfo);

		fragment.canToggleDuty = true;

		fragment.mainActivity.showStatusNotification();

	}
}
