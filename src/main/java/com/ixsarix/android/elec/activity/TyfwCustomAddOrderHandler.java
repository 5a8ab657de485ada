/*
 * Main-thread handler that reports the outcome of creating an order, reading the activity's
 * resultCode when a message arrives. Codes 500 and -10 show the network-exception dialog, 1 closes
 * the screen with a result, and any other code shows errorMessage.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;

class TyfwCustomAddOrderHandler extends Handler {
	final TyfwCustomAddOrderActivity activity;

	TyfwCustomAddOrderHandler(final TyfwCustomAddOrderActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public void handleMessage(final Message msg) {
		this.activity.progressDialog.dismiss();
		if ((this.activity.resultCode == 500)
				|| (this.activity.resultCode == -10)) {
			this.activity.dialogHelper.show(this.activity,
					(ViewGroup) this.activity.findViewById(R.id.main_content),
					this.activity.getResources().getString(
							R.string.network_exception));
		} else if (this.activity.resultCode == 1) {
			// -1 is Activity.RESULT_OK.
			this.activity.setResult(-1);
			this.activity.finish();
		} else {
			this.activity.dialogHelper.show(this.activity,
					(ViewGroup) this.activity.findViewById(R.id.main_content),
					this.activity.errorMessage);
		}
	}
}
