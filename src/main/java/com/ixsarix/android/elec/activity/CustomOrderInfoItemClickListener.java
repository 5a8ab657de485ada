/*
 * Handles a tap on an estimate row of the order detail list. A row whose result is not shown yet
 * becomes the activity's displayState, and its views are stored on the activity. Up to three of
 * its files are loaded into the three thumbnails with tap-to-enlarge listeners, and an estimate
 * request is sent for it under a loading dialog. Rows already showing a result ignore the tap.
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

class CustomOrderInfoItemClickListener implements
		AdapterView.OnItemClickListener {

	final CustomOrderInfoHandler handler;

	CustomOrderInfoItemClickListener(final CustomOrderInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is found by position in elecInfoList, the same list the adapter was built on.
		handler.activity.displayState = (ElecInfo) handler.activity.elecInfoList
				.get(position);
		if (!handler.activity.displayState.isShowResult()) {
			// These activity fields always refer to the most recently tapped row whose result was
			// not yet shown.
			handler.activity.payDateView = (TextView) view
					.findViewById(R.id.elec_pay_date);
			handler.activity.accountCostView = (TextView) view
					.findViewById(R.id.account_cost);
			handler.activity.ratingZp = (RatingBar) view
					.findViewById(R.id.rating_zp);
			handler.activity.ratingTd = (RatingBar) view
					.findViewById(R.id.rating_td);
			handler.activity.ratingJn = (RatingBar) view
					.findViewById(R.id.rating_jn);
			handler.activity.ratingZl = (RatingBar) view
					.findViewById(R.id.rating_zl);
			handler.activity.ratingXl = (RatingBar) view
					.findViewById(R.id.rating_xl);
			handler.activity.estimateDateView = (TextView) view
					.findViewById(R.id.estimate_date);

			handler.activity.firstIcon = (ImageView) view
					.findViewById(R.id.option1);
			handler.activity.secondIcon = (ImageView) view
					.findViewById(R.id.option2);
			handler.activity.thirdIcon = (ImageView) view
					.findViewById(R.id.option3);
			// Only the first three files get a thumbnail; any beyond index 2 fall to default and
			// are skipped, and with no file list the icons keep what they had.
			if (handler.activity.displayState.getFileList() != null) {
				int len = handler.activity.displayState.getFileList()
						.size();
				for (int i = 0; i < len; i++) {
					switch (i) {
					case 0:
						// The background is cleared first, then the image loads, and a tap opens
						// it full size.
						handler.activity.firstIcon.setBackgroundDrawable(null);
						ImageLoader.display((String) handler.activity.displayState
								.getFileList().get(i),
								handler.activity.firstIcon);
						handler.activity.firstIcon
								.setOnClickListener(new CustomOrderInfoImageClickListener(
										handler.activity,
										(String) handler.activity.displayState
												.getFileList().get(i)));
						break;
					case 1:
						handler.activity.secondIcon
								.setBackgroundDrawable(null);
						ImageLoader.display((String) handler.activity.displayState
								.getFileList().get(i),
								handler.activity.secondIcon);
						handler.activity.secondIcon
								.setOnClickListener(new CustomOrderInfoImageClickListener(
										handler.activity,
										(String) handler.activity.displayState
												.getFileList().get(i)));
						break;
					case 2:
						handler.activity.thirdIcon.setBackgroundDrawable(null);
						ImageLoader.display((String) handler.activity.displayState
								.getFileList().get(i),
								handler.activity.thirdIcon);
						handler.activity.thirdIcon
								.setOnClickListener(new CustomOrderInfoImageClickListener(
										handler.activity,
										(String) handler.activity.displayState
												.getFileList().get(i)));
						break;
					default:
						break;
					}
				}
			}
			// estimateNo and loadingDialog are set before submitEstimate runs;
			// CustomOrderInfoResponseHandler and CustomOrderInfoHandler both dismiss loadingDialog
			// when they run.
			handler.activity.estimateNo = handler.activity.displayState.getElecId();
			handler.activity.loadingDialog = ProgressDialog
					.show(handler.activity,
							"",
							handler.activity.getResources().getString(
									R.string.loading), true);
			handler.activity.submitEstimate();
		}
	}
}
