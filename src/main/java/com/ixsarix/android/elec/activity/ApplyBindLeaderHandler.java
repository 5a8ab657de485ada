/*
 * Handles the bind request when a message arrives. The entered mobile number is looked up with the
 * saved login info. A "0" reply reveals the account and ID rows and, once the inputs pass, calls
 * the bind service. A "1" from either call opens SubstationRoomPollingActivity and closes this
 * screen. After the progress dialog closes, the finally block toasts the last reply's remark, or a
 * network or server message on failure.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.CompanyApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.CompanyManager;
import com.ixsarix.android.elec.domain.LoginInfo;

import org.apache.http.conn.HttpHostConnectException;

class ApplyBindLeaderHandler extends Handler {
	final ApplyBindLeaderActivity activity;

	ApplyBindLeaderHandler(ApplyBindLeaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// When the account check fails nothing is queried, but the finally block still toasts
			// whatever errorMessage already holds.
			if (activity.checkAccount()) {
				LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
						"LOGININFO_OBJ", activity);
				//检查手机号对应的企业负责人信息表
				activity.params = CompanyApi.queryCompanyByKey(activity.accountEdit.getText().toString(), loginInfo);
				activity.errorMessage = (String) activity.params.get("remark");
				String resultCode = (String) activity.params.get("result");

				if ("0".equals(resultCode)) {
					if (activity.accountLayout.getVisibility() != View.VISIBLE) {
						activity.accountLayout.setVisibility(View.VISIBLE);
						activity.accountLine.setVisibility(View.VISIBLE);
					}
					if (activity.idLayout.getVisibility() != View.VISIBLE) {
						activity.idLayout.setVisibility(View.VISIBLE);
						activity.idLine.setVisibility(View.VISIBLE);
					}

					// The bind reply overwrites resultCode, so a bind that returns "1" falls
					// through to the navigation below. If checkInputs fails, resultCode stays "0"
					// and the screen remains.
					if (activity.checkInputs()) {
						CompanyManager company = new CompanyManager();
						company.setCompanyName(activity.idEdit.getText().toString());
						company.setManagerName(activity.nameEdit.getText().toString());
						company.setMobileNumber(activity.accountEdit.getText().toString());

						//调用绑定接口
						activity.params = CompanyApi.bindCompany(loginInfo, company);
						activity.errorMessage = (String) activity.params.get("remark");
						resultCode = (String) activity.params.get("result");
					}
				} else if ("1".equals(resultCode)) {
					activity.errorMessage = (String) activity.params.get("remark");
					resultCode = (String) activity.params.get("result");
				} 

				if ("1".equals(resultCode)) {
					Intent intent = new Intent(activity,
							SubstationRoomPollingActivity.class);
					intent.putExtra("fromType", activity.fromType);
					intent.putExtra("stationType", activity.stationType);
					intent.putExtra("inType", activity.inType);
					intent.putExtra("startDateStr", "");
					intent.putExtra("endDateStr", "");
					activity.startActivity(intent);
					activity.finish();
				}
			}
		} catch (HttpHostConnectException e) {
			// HttpHostConnectException is caught before the generic Exception; otherwise the
			// generic catch would take it and show the server message instead.
			activity.errorMessage = activity.getResources().getString(R.string.msg_error_network);
			e.printStackTrace();
		} catch (Exception e) {
			activity.errorMessage = activity.getResources().getString(R.string.msg_error_server);
			e.printStackTrace();
		} finally {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, activity.errorMessage, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
