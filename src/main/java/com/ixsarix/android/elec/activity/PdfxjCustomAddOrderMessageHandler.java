/*
 * Reports the custom-order submission when the worker thread posts any message. It ignores
 * message.what and reads resultCode and errorMessage from the activity. Codes 500 and -10 both
 * show the network text, 1 closes the screen with RESULT_OK (-1), and any other code shows
 * errorMessage.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;

class PdfxjCustomAddOrderMessageHandler extends Handler {
	final PdfxjCustomAddOrderActivity activity;

	PdfxjCustomAddOrderMessageHandler(PdfxjCustomAddOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.progressDialog.dismiss();
		if (activity.resultCode == 500 || activity.resultCode == -10) {
			activity.commonHelper.showMessage(activity, 
					(ViewGroup) activity.findViewById(R.id.layout_pay_demo),
					activity.getResources().getString(R.string.net_anomaly));
		} else if (activity.resultCode == 1) {
			activity.setResult(-1);
			activity.finish();
		} else
			activity.commonHelper.showMessage(activity, 
					(ViewGroup) activity.findViewById(R.id.layout_pay_demo),
					activity.errorMessage);
	}
}
