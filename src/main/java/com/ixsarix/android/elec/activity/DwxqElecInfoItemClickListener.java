/*
 * Handles a tap on a row of the order's item list by making that item the activity's displayInfo.
 * Unless the item already shows a result, it then starts that item's evaluation request. First it
 * stores the row's date, cost, rating and icon views in activity fields. It loads up to three
 * attached images into the row's icons and makes each icon open its own image. Then it shows a
 * blocking progress dialog and calls submitEvaluation with the item's id in submitCode. It reaches
 * the activity through the order info response handler that installed it.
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

class DwxqElecInfoItemClickListener implements AdapterView.OnItemClickListener {
	
	final DwxqOrderInfoResponseHandler responseHandler;
	
	DwxqElecInfoItemClickListener(DwxqOrderInfoResponseHandler responseHandler){
		this.responseHandler = responseHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		responseHandler.activity.displayInfo = responseHandler.activity.elecInfoList.get(position);
		// A row whose result is already shown does nothing beyond updating displayInfo; one
		// example is an item that DwxqEstimateResponseHandler marked after a failed estimate.
		if (!responseHandler.activity.displayInfo.isShowResult()) {
			responseHandler.activity.payDateView = (TextView) view.findViewById(R.id.payDate);
			responseHandler.activity.accountCostView = (TextView) view.findViewById(R.id.evaluationCost);
			responseHandler.activity.ratingZp = (RatingBar)view.findViewById(R.id.ratingZp);
			responseHandler.activity.ratingTd = (RatingBar)view.findViewById(R.id.ratingTd);
			responseHandler.activity.ratingJn = (RatingBar)view.findViewById(R.id.ratingJn);
			responseHandler.activity.ratingZl = (RatingBar)view.findViewById(R.id.ratingZl);
			responseHandler.activity.ratingXl = (RatingBar)view.findViewById(R.id.ratingXl);
			responseHandler.activity.estimateDateView = (TextView) view.findViewById(R.id.evaluateDate);
			responseHandler.activity.iconOne=(ImageView)view.findViewById(R.id.svg_icon1);
			responseHandler.activity.iconTwo=(ImageView)view.findViewById(R.id.svg_icon2);
			responseHandler.activity.iconThree=(ImageView)view.findViewById(R.id.svg_icon3);
			int pos=0;
			// A null file list leaves the icons as they were. With five files only the first three
			// are shown, because indexes past 2 match no case.
			if(responseHandler.activity.displayInfo.getFileList()!=null){
				pos=responseHandler.activity.displayInfo.getFileList().size();
				for(int i=0;i<pos;i++){
					switch(i){
					case 0: 
						responseHandler.activity.iconOne.setBackgroundDrawable(null);
						ImageLoader.displayImage(responseHandler.activity.displayInfo.getFileList().get(i), responseHandler.activity.iconOne);
						responseHandler.activity.iconOne.setOnClickListener(new ShowImageClickListener(
								responseHandler.activity, responseHandler.activity.displayInfo.getFileList().get(i)));
						break;
					case 1:
						responseHandler.activity.iconTwo.setBackgroundDrawable(null);
						ImageLoader.displayImage(responseHandler.activity.displayInfo.getFileList().get(i), responseHandler.activity.iconTwo);
						responseHandler.activity.iconTwo.setOnClickListener(new ShowImageClickListener(
								responseHandler.activity, responseHandler.activity.displayInfo.getFileList().get(i)));
						break;
					case 2:
						responseHandler.activity.iconThree.setBackgroundDrawable(null);
						ImageLoader.displayImage(responseHandler.activity.displayInfo.getFileList().get(i), responseHandler.activity.iconThree);
						responseHandler.activity.iconThree.setOnClickListener(new ShowImageClickListener(
								responseHandler.activity, responseHandler.activity.displayInfo.getFileList().get(i)));
						break;
					}
				}
			}
			responseHandler.activity.submitCode = responseHandler.activity.displayInfo.getElecId();
			responseHandler.activity.progressDialog = ProgressDialog.show(
					responseHandler.activity, "", responseHandler.activity.getResources().getString(R.string.loading), true);
			responseHandler.activity.submitEvaluation();
		}
	}

}
