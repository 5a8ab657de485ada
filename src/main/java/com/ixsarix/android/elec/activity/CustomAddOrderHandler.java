/*
 * Reports the order submission outcome once CustomAddOrderLoadThread has run submitOrder. The
 * dialog is dismissed first. Codes -10 and 500 show the network tip in layout_submit_info and
 * stop, code 1 returns RESULT_OK and closes the screen, and any other code shows errorMsg in the
 * same layout.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;

class CustomAddOrderHandler extends Handler {

	final CustomAddOrderActivity activity;

	CustomAddOrderHandler(final CustomAddOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		activity.progressDialog.dismiss();
		if (activity.resultCode == -10
				|| activity.resultCode == 500) {
			activity.tipHelper.show(
					activity,
					(ViewGroup) activity
							.findViewById(R.id.layout_submit_info),
					activity.getResources().getString(R.string.wdl_exception));
			return;
		}
		if (activity.resultCode == 1) {
			activity.setResult(android.app.Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.tipHelper.show(
					activity,
					(ViewGroup) activity
							.findViewById(R.id.layout_submit_info),
					activity.errorMsg);
		}
	}

}
