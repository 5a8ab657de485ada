/*
 * Handles a tap on an entry in the custom order list. It selects the entry and stores the tapped
 * row's date, cost, rating and image views on the activity, replacing those of any row tapped
 * before. It then shows up to three attached images, opens the wait dialog and starts loading that
 * entry's estimate.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ImageLoader;

class SbshCustomOrderItemClickListener implements AdapterView.OnItemClickListener {
	final SbshCustomOrderHandler handler;
	
	SbshCustomOrderItemClickListener(SbshCustomOrderHandler handler){
		this.handler = handler;
	}

	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		handler.activity.elecInfo = handler.activity.elecInfoList.get(position);
		//已评价过的电商不进行评价操作
		if(handler.activity.elecInfo.isShowResult()) {
			// Entries already marked isShowResult stop here, before any view is captured, dialog
			// opened or request started.
			return;
		}
		// The ids are looked up inside the tapped row view, so the activity fields point at that
		// row's widgets.
		handler.activity.payDateView = (TextView) view.findViewById(R.id.payDateView);
		handler.activity.accountCostView = (TextView) view.findViewById(R.id.accountCostView);
		handler.activity.zpRatingBar = (RatingBar) view.findViewById(R.id.zpRatingBar);
		handler.activity.tdRatingBar = (RatingBar) view.findViewById(R.id.tdRatingBar);
		handler.activity.jnRatingBar = (RatingBar) view.findViewById(R.id.jnRatingBar);
		handler.activity.zlRatingBar = (RatingBar) view.findViewById(R.id.zlRatingBar);
		handler.activity.xlRatingBar = (RatingBar) view.findViewById(R.id.xlRatingBar);
		handler.activity.estimateDateView = (TextView) view.findViewById(R.id.estimateDateView);
		
		handler.activity.firstImageView = (ImageView) view.findViewById(R.id.firstImage);
		handler.activity.secondImageView = (ImageView) view.findViewById(R.id.secondImage);
		handler.activity.thirdImageView = (ImageView) view.findViewById(R.id.thirdImage);
		
		if(handler.activity.elecInfo.getFileList() != null){
			int imageCount = handler.activity.elecInfo.getFileList().size();
			// Only indexes 0 to 2 have a case. With five files the last two are neither loaded nor
			// clickable; with one file the second and third views keep whatever image and listener
			// they had.
			for(int i = 0; i < imageCount; i++) {
				switch(i) {
				case 0:
					ImageLoader.loadImage(handler.activity.elecInfo.getFileList().get(i), handler.activity.firstImageView);
					// Tapping a thumbnail opens ImageShowerActivity with the same URL that was
					// loaded into it.
					handler.activity.firstImageView.setOnClickListener(new ImagePreviewClickListener2(handler.activity,handler.activity.elecInfo.getFileList().get(i)));
					break;
				case 1:
					ImageLoader.loadImage(handler.activity.elecInfo.getFileList().get(i), handler.activity.secondImageView);
					handler.activity.secondImageView.setOnClickListener(new ImagePreviewClickListener2(handler.activity,handler.activity.elecInfo.getFileList().get(i)));
					break;
				case 2:
					ImageLoader.loadImage(handler.activity.elecInfo.getFileList().get(i), handler.activity.thirdImageView);
					handler.activity.thirdImageView.setOnClickListener(new ImagePreviewClickListener2(handler.activity,handler.activity.elecInfo.getFileList().get(i)));
					break;
				}
			}
		}
		handler.activity.userId = handler.activity.elecInfo.getElecId();// 更改当前评估标志的电商id
		// This wait dialog is dismissed by SbshCustomOrderResponseHandler on both success and
		// failure.
		handler.activity.progressDialog = ProgressDialog.show(handler.activity, "",
				handler.activity.getResources().getString(R.string.reminder_wait), true);
		handler.activity.loadEstimate();
	}
}
