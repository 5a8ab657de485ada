/*
 * Shows the loaded order result list on the process condition screen, sizing the list view to its
 * content. A success code with an empty or null list becomes 2, and any code other than 1 is
 * passed to the dialog's state display after the dialog is dismissed.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.OrderResultAdapter;
import com.ixsarix.android.elec.common.ListHeightUtil;

class ProcessConditionListHandler extends Handler {

	final ProcessConditionActivity activity;

	ProcessConditionListHandler(ProcessConditionActivity pcActivity) {
		activity = pcActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.adapter = new OrderResultAdapter(activity.orderResults, activity, R.layout.orderresultitemtwo);
		activity.orderListView.setAdapter(activity.adapter);
		ListHeightUtil.setListViewHeight(activity.orderListView);
		if ((1 == activity.resultCode) && ((activity.orderResults == null) || (activity.orderResults.size() == 0))) {
			activity.resultCode = 2;
		}
		activity.dialog.dismiss();
		if (activity.resultCode != 1) {
			activity.dialog.showState(activity.resultCode);
		}
	}

}
