/*
 * Handles the server's reply to a duty toggle request from HomeListFragment. Only result code 1
 * flips mainActivity.isOnline, changes the duty button image, starts or stops the duty service,
 * saves the login info through PrefsManager and shows the status notification again. Code 1000
 * returns silently, and other codes show the server message. Every outcome turns canToggleDuty
 * back on, except the early return when handleTimeout reports true.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * <b>功能描述：</b>首页值班状态修改处理器<br>
 */
class HomeListOnlineToggleHandler extends TextHttpResponseHandler {
	final HomeListFragment fragment;

	HomeListOnlineToggleHandler(HomeListFragment f) {
		fragment = f;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		fragment.canToggleDuty = true;
		fragment.progressDialog.dismiss();
		fragment.showTip(fragment.getResources().getString(R.string.error_unknown));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		fragment.progressDialog.dismiss();
		try {
			Map<String, Object> resultMap = AccountApi.parseOnlineToggle(responseString);
			fragment.statusMessage = (String) resultMap.get("msg");
			fragment.resultCode = (Integer) resultMap.get("rs");
			// A true result returns here without turning canToggleDuty back on.
			if (fragment.handleTimeout(fragment.resultCode))
				return;
		} catch (HttpHostConnectException e) {
			// Parse failures become -10 or 500, which fall into the non-1 branch below and show
			// statusMessage as it stands.
			fragment.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			fragment.resultCode = 500;
			e.printStackTrace();
		}

		if (fragment.resultCode != 1) {
			if (fragment.resultCode == 1000) {
				fragment.canToggleDuty = true;
				return;
			}
			fragment.showTip(fragment.statusMessage);
			fragment.canToggleDuty = true;
			return;
		}
		// The flip is based on the local flag; the response supplies only msg and rs.
		if (fragment.mainActivity.isOnline == 1) {
			// 当前是值班状态，点击后当前变为未值班状态
			fragment.mainActivity.isOnline = 0;
		} else {
			// 当前是未值班状态，点击后当前变为值班状态
			fragment.mainActivity.isOnline = 1;
		}
		// 更新值班按钮，并改变值班服务值
		if (fragment.mainActivity.isOnline == 1) {
			fragment.dutyButton.setBackgroundResource(R.drawable.onduty);
			// 启动值班服务
			fragment.mainActivity.stateCode = 0;
			fragment.mainActivity.isOnline = 1;
			fragment.mainActivity.startService(fragment.mainActivity.serviceIntent);
		} else {
			fragment.dutyButton.setBackgroundResource(R.drawable.offduty);
			// 停止值班服务
			fragment.mainActivity.stateCode = 1;
			fragment.mainActivity.isOnline = 0;
			fragment.mainActivity.stopService(fragment.mainActivity.serviceIntent);
		}
		// 更新本地值班标识
		fragment.mainActivity.loginInfo.setIsOnline(fragment.mainActivity.isOnline);
		// 保存最新值班状态到本地
		PrefsManager.saveLoginInfo(fragment.mainActivity, fragment.mainActivity.loginInfo);
		fragment.canToggleDuty = true;
		fragment.mainActivity.showStatusNotification();
	}
}
