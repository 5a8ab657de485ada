/*
 * Handles a tap on an item in the order's list. The handling runs only when the tapped ElecInfo is
 * not yet showing a result. It then stores the row's pay, cost, rating, date and image views on
 * the activity. It shows up to three attached images, each with a click listener for its URL, and
 * records the item's id as projectId. Last, it opens a loading dialog and calls loadEstimateInfo.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.domain.ElecInfo;

class TyfwCustomOrderInfoItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The activity is reached through the message handler that installed this listener.
	 */
	final TyfwCustomOrderInfoMessageHandler parent;

	TyfwCustomOrderInfoItemClickListener(
			final TyfwCustomOrderInfoMessageHandler parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The tapped item becomes the activity's current elecInfo, which
		// TyfwCustomOrderInfoLoadHandler marks as showing a result when the estimate request is
		// refused.
		this.parent.activity.elecInfo = (ElecInfo) this.parent.activity.elecInfoList
				.get(position);
		// Items already showing a result are ignored, so tapping again after a refused estimate
		// does nothing.
		if (!this.parent.activity.elecInfo.isShowResult()) {
			// These views come from the tapped row and replace whatever row was stored on the
			// previous tap.
			this.parent.activity.payDateText = (TextView) view
					.findViewById(R.id.pay_date);
			this.parent.activity.accountCostText = (TextView) view
					.findViewById(R.id.account_cost);
			this.parent.activity.ratingOne = (RatingBar) view
					.findViewById(R.id.ratingbar_one);
			this.parent.activity.ratingTwo = (RatingBar) view
					.findViewById(R.id.ratingbar_two);
			this.parent.activity.ratingThree = (RatingBar) view
					.findViewById(R.id.ratingbar_three);
			this.parent.activity.ratingFour = (RatingBar) view
					.findViewById(R.id.ratingbar_four);
			this.parent.activity.ratingFive = (RatingBar) view
					.findViewById(R.id.ratingbar_five);
			this.parent.activity.estimateDateText = (TextView) view
					.findViewById(R.id.estimate_date);
			this.parent.activity.imageFirst = (ImageView) view
					.findViewById(R.id.file_image_first);
			this.parent.activity.imageSecond = (ImageView) view
					.findViewById(R.id.file_image_second);
			this.parent.activity.imageThird = (ImageView) view
					.findViewById(R.id.file_image_third);
			// Only the first three files are displayed, and indexes of 3 or more fall through the
			// switch. For example, a list of 2 fills the first two views and leaves the third one
			// unchanged.
			if (this.parent.activity.elecInfo.getFileList() != null) {
				for (int i = 0, size = this.parent.activity.elecInfo
						.getFileList().size(); i < size; i++) {
					switch (i) {
					case 0:
						// Each slot clears its background, loads the file URL into the view and
						// gets a click listener that carries the same URL.
						this.parent.activity.imageFirst
								.setBackgroundDrawable(null);
						ImageLoader.display((String) this.parent.activity.elecInfo
								.getFileList().get(i),
								this.parent.activity.imageFirst);
						this.parent.activity.imageFirst
								.setOnClickListener(new CustomOrderImageClickListener(
										this.parent.activity,
										(String) this.parent.activity.elecInfo
												.getFileList().get(i)));
						break;
					case 1:
						this.parent.activity.imageSecond
								.setBackgroundDrawable(null);
						ImageLoader.display((String) this.parent.activity.elecInfo
								.getFileList().get(i),
								this.parent.activity.imageSecond);
						this.parent.activity.imageSecond
								.setOnClickListener(new CustomOrderImageClickListener(
										this.parent.activity,
										(String) this.parent.activity.elecInfo
												.getFileList().get(i)));
						break;
					case 2:
						this.parent.activity.imageThird
								.setBackgroundDrawable(null);
						ImageLoader.display((String) this.parent.activity.elecInfo
								.getFileList().get(i),
								this.parent.activity.imageThird);
						this.parent.activity.imageThird
								.setOnClickListener(new CustomOrderImageClickListener(
										this.parent.activity,
										(String) this.parent.activity.elecInfo
												.getFileList().get(i)));
						break;
					}
				}
			}
			this.parent.activity.projectId = this.parent.activity.elecInfo
					.getElecId();
			// The dialog is kept on the activity in place of the earlier reference, so the code
			// that finishes the load can dismiss it.
			this.parent.activity.progressDialog = ProgressDialog.show(
					this.parent.activity,
					"",
					this.parent.activity.getResources().getString(
							R.string.dialog_loading), true);
			this.parent.activity.loadEstimateInfo();
		}
	}
}
