/*
 * Handles the HTTP reply to the registration request, dismissing the progress dialog first on both
 * paths. A transport failure shows the network error. A received body is parsed for "rs" and
 * "msg", which decide whether to finish with the success text, show the server's message, or show
 * the network error.
 */
package com.ixsarix.android.elec.activity;

import android.view.ViewGroup;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;

/**
 * 注册操作返回信息处理
 * 
 */
class RegisterFinishResponseHandler extends TextHttpResponseHandler {

	final RegisterFinishActivity activity;

	RegisterFinishResponseHandler(RegisterFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		activity.progressDialog.dismiss();
		ViewGroup parent = (ViewGroup) activity.findViewById(R.id.llContainer);
		activity.appConfig.showTip(activity, parent, activity.getResources().getString(R.string.msg_error_network));
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		activity.progressDialog.dismiss();
		try {
			Map<String, Object> map = AccountApi.parseUserInfo(arg2);
			// "rs" is cast to Integer and "msg" to String; a parse failure or a wrong type lands
			// in the catch blocks below.
			activity.errorCode = (Integer) map.get("rs");
			activity.resultMessage = (String) map.get("msg");
		} catch (HttpHostConnectException e) {
			// -10 marks a refused connection and 500 marks any other failure; both show the same
			// network message below.
			activity.errorCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			activity.errorCode = 500;
			e.printStackTrace();
		}
		if ((activity.errorCode == -10) || (activity.errorCode == 500)) {
			ViewGroup parent = (ViewGroup) activity.findViewById(R.id.llContainer);
			activity.appConfig.showTip(activity, parent, activity.getResources().getString(R.string.msg_error_network));
		} else if (activity.errorCode == 1) {
			activity.pendingText = activity.getResources().getString(R.string.register_success);
			activity.finish();
			ViewGroup parent = (ViewGroup) activity.findViewById(R.id.llContainer);
			activity.appConfig.showTip(activity, parent, activity.pendingText);
		} else {
			if (!(StringUtils.isEmpty(activity.resultMessage))){
				ViewGroup parent = (ViewGroup) activity.findViewById(R.id.llContainer);
				activity.appConfig.showTip(activity, parent, activity.resultMessage);
			}
		}
	}

}
