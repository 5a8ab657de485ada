/*
 * Applies a login response to the main activity. On rs 1 it keeps the returned LoginInfo, saves
 * it, restores the tab and checks adverts, with a choice dialog and a status notification shown
 * depending on the two state codes; other codes show a tip. Unlike the failure path, onSuccess
 * dismisses the progress dialog only after parsing.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class FragmentMainLoginResponseHandler extends TextHttpResponseHandler {
	final FragmentMainActivity activity;

	FragmentMainLoginResponseHandler(FragmentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String response, Throwable throwable) {
		this.activity.progressDialog.dismiss();
		this.activity.showTip(this.activity.getResources().getString(
				R.string.network_failure));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
            String response) {
		try {
			Map<String, Object> resultMap = AccountApi
					.parseLoginResult(response);
			this.activity.resultCode = (Integer) resultMap.get("rs");
			this.activity.resultMessage = (String) resultMap.get("msg");
			if (this.activity.resultCode == 1) {
				this.activity.loginInfo = (LoginInfo) resultMap.get("loginInfo");
				// The returned info gets its login name and password from dateFrom and dateTo, so
				// the saved copy carries them.
				this.activity.loginInfo.setLoginName(this.activity.dateFrom);
				this.activity.loginInfo.setLoginPwd(this.activity.dateTo);
				this.activity.isOnline = this.activity.loginInfo.getIsOnline();
				// stateCode is the inverse of isOnline: 1 gives 0, any other value gives 1.
				if (this.activity.isOnline == 1) {
					this.activity.stateCode = 0;
				} else {
					this.activity.stateCode = 1;
				}
			}
		} catch (HttpHostConnectException e) {
			this.activity.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			this.activity.resultCode = 500;
			e.printStackTrace();
		}
		this.activity.progressDialog.dismiss();
		if (this.activity.resultCode == 500
                || this.activity.resultCode == -10) {
			this.activity.showTip(this.activity.getResources().getString(
					R.string.network_failure));
		} else if (this.activity.resultCode == 1) {
			// The choice dialog appears only when both states are present and 0.
			if (this.activity.loginInfo.getStateP() != null
					&& this.activity.loginInfo.getStateP() == 0
					&& this.activity.loginInfo.getStateB() != null
					&& this.activity.loginInfo.getStateB() == 0) {
				this.activity.showChoiceDialog();
			}
			PrefsManager.saveLoginInfo(
					this.activity, this.activity.loginInfo);
			this.activity.restoreTab();
			// A notification follows when stateP is outside 0, 5 and 6 and remember is not
			// WantSendOrderFragment, e.g. stateP 2 with another page shows it.
			if (this.activity.loginInfo != null
					&& this.activity.loginInfo.getStateP() != 0
					&& this.activity.loginInfo.getStateP() != 5
					&& this.activity.loginInfo.getStateP() != 6
					&& !this.activity.loginInfo.getRemember().equals(
							"WantSendOrderFragment")) {
				this.activity.showStatusNotification();
			}
			this.activity.checkAdvert();
		} else {
			// Other codes take their tip text from the shared lookup table of operation results.
			this.activity.showTip(LookupTables.operationResultMessages
					.get(Integer.valueOf(this.activity.resultCode)));
		}
	}
}
