/*
 * Posts the validated equModel to the inspection API on a background thread, using the login info
 * stored under "LOGININFO_OBJ", and keeps the response in resultMap. A refused host connection
 * sets errorCode to -10; any other exception sets it to 500.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.api.InspectionApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

class RouteSubmitThread extends Thread {
	final RouteDetailSubmitClickListener submitListener;
	Map resultMap = null;

	RouteSubmitThread(RouteDetailSubmitClickListener submitListener){
		this.submitListener = submitListener;
	}

	public void run() {
		try {
			resultMap = InspectionApi.submitItemValues((LoginInfo)PrefsManager.loadLoginInfo("LOGININFO_OBJ", submitListener.activity), submitListener.activity.equModel);
		} catch (HttpHostConnectException e) {
			submitListener.activity.errorCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			submitListener.activity.errorCode = 500;
			e.printStackTrace();
		}finally{
			// finally runs on every path, so the dialog closes and RouteSubmitResultRunnable is
			// posted to uiHandler to report the outcome.
			submitListener.activity.progressDialog.dismiss();
			submitListener.activity.uiHandler.post(new RouteSubmitResultRunnable(this));
		}
	}
}
