/*
 * Main-thread handler for the order detail screen, reacting to work that left its outcome in the
 * activity's resultCode, payResult, remark and dialogMessage fields. Message 1 follows the detail
 * fetch, 2 shows remark and closes the screen on success, and 3 binds the appraisal once payResult
 * is 1.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

class ElecOrderHandler extends Handler {

	final PdfxjElecOrderInfoActivity activity;

	ElecOrderHandler(PdfxjElecOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// The dialog stays up while either code is -10001.
			if ((activity.resultCode != -10001) && (activity.payResult != -10001)) {
				activity.progressDialog.dismiss();
			}
			if (activity.resultCode != 1) {
				ToastUtils.show(activity, activity.remark);
				activity.hideOptionalLayouts();
			} else {
				activity.bindOrderDetail();
				activity.startLocation();
			}
		} else if (msg.what == 2) {
			activity.progressDialog.dismiss();
			ToastUtils.show(activity, activity.remark);
			if (activity.resultCode == 1) {
				if (!StringUtils.isEmpty(activity.position)) {
					Intent intent = new Intent(activity, FragmentMainActivity.class);
					intent.putExtra("menuType", "myOrder");
					intent.putExtra("position", activity.position);
					// With a list position, result code 20 hands menuType and that position back
					// to the caller.
					activity.setResult(20, intent);
					activity.finish();
				} else {
					activity.finish();
				}
			}
		} else if (msg.what == 3) {
			if ((activity.resultCode != -10001) && (activity.payResult != -10001)) {
				activity.progressDialog.dismiss();
			}
			if (activity.payResult != 1) {
				ToastUtils.show(activity, activity.dialogMessage);
			} else {
				activity.bindAppraise();
			}
		}
	}

}
