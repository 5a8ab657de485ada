/*
 * Shows the registration outcome from the errorCode and resultMessage left on the activity, after
 * dismissing the progress dialog. Codes -10 and 500 show the network error. Code 1 finishes the
 * activity and then shows the success text. Any other code shows resultMessage when it is
 * non-empty.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

/**
 * 注册完成
 * 
 * 
 */

class RegisterFinishHandler extends Handler {
	final RegisterFinishActivity activity;

	RegisterFinishHandler(RegisterFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		if ((activity.errorCode == -10) || (activity.errorCode == 500)) {
			ViewGroup parent = (ViewGroup) activity.findViewById(R.id.llContainer);
			activity.appConfig.showTip(activity, parent, this.activity.getResources().getString(R.string.msg_error_network));
		} else {
			if (activity.errorCode == 1) {
				activity.pendingText = activity.getResources()
						.getString(R.string.register_success);
				activity.finish();
				ViewGroup parent = (ViewGroup) activity.findViewById(R.id.llContainer);
				activity.appConfig.showTip(activity, parent, activity.pendingText);
			} else if (!(StringUtils.isEmpty(activity.resultMessage))){
				ViewGroup parent = (ViewGroup) activity.findViewById(R.id.llContainer);
			    activity.appConfig.showTip(activity, parent, activity.resultMessage);
			}
			// resultMap is cleared only on the non-error paths; after -10 or 500 it keeps its
			// value.
			activity.resultMap = null;
		}
	}

}
