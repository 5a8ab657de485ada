/*
 * Main-thread handler for TyfwCustomOrderInfoActivity's background loads, reading the resultCode
 * and message that the loaders leave on the activity. Codes 500 and -10 show the network tip
 * whatever the message. Message 1 with result 1 starts location, fills the order fields, and
 * installs the item adapter and click listener. Message 2 either shows the pay info or marks the
 * current item as showing a result.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter4;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.StringUtils;

class TyfwCustomOrderInfoMessageHandler extends Handler {
	final TyfwCustomOrderInfoActivity activity;

	TyfwCustomOrderInfoMessageHandler(final TyfwCustomOrderInfoActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public void handleMessage(final Message msg) {
		this.activity.progressDialog.dismiss();
		if ((this.activity.resultCode == 500)
				|| (this.activity.resultCode == -10)) {
			this.activity.showTip(this.activity.getResources().getString(
					R.string.network_exception));
		} else {
			if (msg.what == 1) {
				if (this.activity.resultCode == 1) {
					this.activity.startLocation();
					// The release date is optional; when it is absent, nameText keeps its previous
					// text.
					if (this.activity.orderInfo.getReleaseDate() != null) {
						this.activity.nameText
								.setText(DateUtils.format(
										this.activity.orderInfo.getReleaseDate(),
										"yyyy-MM-dd HH:mm"));
					}
					this.activity.timeText.setText(this.activity.orderInfo
							.getOrderNo());
					this.activity.infoLabel.setText(this.activity.orderInfo
							.getReleaseUserName());
					this.activity.contentText.setText(this.activity.orderInfo
							.getOrderName());
					this.activity.addressText.setText(this.activity.orderInfo
							.getAddress());
					this.activity.priceText.setText(this.activity.orderInfo
							.getEstimatedCost());
					this.activity.statusText.setText(this.activity.orderInfo
							.getContent());
					this.activity.headerText.setText(this.activity.orderInfo
							.getReleaseUserMobile());
					// The adapter is kept on the activity because message 2 and the load handler
					// call notifyDataSetChanged on it.
					this.activity.elecAdapter = new ElecInfoAdapter4(
							this.activity.elecInfoList, this.activity);
					this.activity.listView
							.setAdapter(this.activity.elecAdapter);
					this.activity.listView
							.setOnItemClickListener(new TyfwCustomOrderInfoItemClickListener(
									TyfwCustomOrderInfoMessageHandler.this));
				} else {
					// An empty message shows no tip.
					if (!StringUtils.isEmpty(this.activity.message)) {
						this.activity.showTip(this.activity.message);
					}
				}
			} else if (msg.what == 2) {
				if (this.activity.resultCode == 1) {
					this.activity.showPayInfo();
				} else {
					// Message 2 reads elecInfo, so an item must have been tapped before it
					// arrives.
					this.activity.elecInfo.setShowResult(true);
					this.activity.elecAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
