/*
 * Main-thread receiver for the custom order screen's messages. After the order load, what 1 checks
 * resultCode: 1 fills the order, binds elecInfoList to a new ElecInfoAdapter and wires item taps,
 * while any other code toasts remark. what 2 fills the estimate on code 1. Otherwise it marks the
 * selected entry as showing its result and refreshes the list, which makes later taps on that
 * entry return early.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.adapter.ElecInfoAdapter;
import com.ixsarix.android.elec.common.ToastUtils;

class SbshCustomOrderHandler extends Handler {
	final SbshCustomOrderInfoActivity activity;
	
	SbshCustomOrderHandler(SbshCustomOrderInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 1) {
			activity.progressDialog.dismiss();
			if(activity.resultCode != 1){
				ToastUtils.show(activity, activity.remark);
			} else {
				activity.fillOrderInfo();
				activity.estimateAdapter = new ElecInfoAdapter(activity.elecInfoList, activity);
				activity.fileListView.setAdapter(activity.estimateAdapter);
				activity.fileListView.setOnItemClickListener(new SbshCustomOrderItemClickListener(this));
			}
		} else if(msg.what == 2) {
			activity.progressDialog.dismiss();
			if(activity.resultCode == 1) {
				activity.fillEstimate();
			} else {
				activity.elecInfo.setShowResult(true);
				activity.estimateAdapter.notifyDataSetChanged();
			}
		}
	}
}
