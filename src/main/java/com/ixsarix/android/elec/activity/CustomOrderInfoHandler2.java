/*
 * Main-thread handler that turns a finished load on the custom order screen into UI updates,
 * reading what the worker left in the activity's loadState, orderInfo, elecInfoList and
 * errorMessage fields. Message what 1 fills the order header views and builds the list adapter;
 * what 2 follows an estimate load for one list item. The progress dialog is dismissed first for
 * every message, so it must have been shown before any message is sent.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter3;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.StringUtils;

class CustomOrderInfoHandler2 extends Handler {

	final PdfxjCustomOrderInfoActivity activity;

	CustomOrderInfoHandler2(PdfxjCustomOrderInfoActivity pdActivity) {
		activity = pdActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		// A loadState of 500 or -10 means the request itself failed, so only a network error tip
		// is shown.
		if ((activity.loadState == 500) || (activity.loadState == -10)) {
			activity.showTip(activity.getResources().getString(R.string.network_error));
		} else {
			if (msg.what == 1) {
				if (activity.loadState == 1) {
					if (activity.orderInfo.getReleaseDate() != null) {
						activity.releaseDateView.setText(DateUtils.format(activity.orderInfo.getReleaseDate(), "yyyy-MM-dd HH:mm"));
					}
					activity.orderNoView.setText(activity.orderInfo.getOrderNo());
					activity.orderNameView.setText(activity.orderInfo.getOrderName());
					activity.addressView.setText(activity.orderInfo.getAddress());
					activity.estimatedCostView.setText(activity.orderInfo.getEstimatedCost());
					activity.contentView.setText(activity.orderInfo.getContent());
					activity.elecInfoAdapter = new ElecInfoAdapter3(activity.elecInfoList, activity);
					activity.elecInfoListView.setAdapter(activity.elecInfoAdapter);
					// Item clicks get a listener holding this handler, through which it reaches
					// the activity.
					activity.elecInfoListView.setOnItemClickListener(new ElecInfoItemClickListener(this));
				} else {
					if (!StringUtils.isEmpty(activity.errorMessage)) {
						activity.showTip(activity.errorMessage);
					}
				}
			} else if (msg.what == 2) {
				if (activity.loadState == 1) {
					activity.showOrderDetail();
				} else {
					// On a failed what-2 load the selected panel is still marked as showing its
					// result, so tapping it again won't start another request.
					activity.elecInfoPanel.setShowResult(true);
					activity.elecInfoAdapter.notifyDataSetChanged();
				}
			}
		}
	}

}
