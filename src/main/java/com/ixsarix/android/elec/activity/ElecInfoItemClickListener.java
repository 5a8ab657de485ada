/*
 * Handles a tap on an item in the custom order screen's list. The tapped panel becomes the
 * activity's current elecInfoPanel. If its result isn't shown yet, the row's views are stored on
 * the activity so later handlers can fill them, up to three photos are loaded into the before,
 * during and after image views, and an estimate load starts under a loading dialog. Panels already
 * showing their result are ignored, so a second tap doesn't repeat the request.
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

class ElecInfoItemClickListener implements AdapterView.OnItemClickListener {

	final CustomOrderInfoHandler2 handler;

	ElecInfoItemClickListener(CustomOrderInfoHandler2 cciHandler2) {
		handler = cciHandler2;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long id) {
		// The list position indexes elecInfoList directly, so the adapter's rows must stay in that
		// list's order.
		handler.activity.elecInfoPanel = handler.activity.elecInfoList.get(index);
		if (!handler.activity.elecInfoPanel.isShowResult()) {
			// Views are looked up in the tapped row, not the activity layout, so the loaded
			// results land in that row.
			handler.activity.payDateView = (TextView) arg1.findViewById(R.id.accountPayDateView);
			handler.activity.accountCostView = (TextView) arg1.findViewById(R.id.accountCostView);
			handler.activity.zpRating = (RatingBar) arg1.findViewById(R.id.zpRating);
			handler.activity.tdRating = (RatingBar) arg1.findViewById(R.id.tdRating);
			handler.activity.jnRating = (RatingBar) arg1.findViewById(R.id.jnRating);
			handler.activity.zlRating = (RatingBar) arg1.findViewById(R.id.zlRating);
			handler.activity.xlRating = (RatingBar) arg1.findViewById(R.id.xlRating);
			handler.activity.estimateDateView = (TextView) arg1.findViewById(R.id.estimateDateView);
			handler.activity.beforePhotoView = (ImageView) arg1.findViewById(R.id.beforePhotoView);
			handler.activity.duringPhotoView = (ImageView) arg1.findViewById(R.id.duringPhotoView);
			handler.activity.afterPhotoView = (ImageView) arg1.findViewById(R.id.afterPhotoView);
			if (handler.activity.elecInfoPanel.getFileList() != null) {
				int imgCount = handler.activity.elecInfoPanel.getFileList().size();
				// Only the first three files get a view: with five files, indexes 3 and 4 match no
				// case and are skipped.
				for (int i = 0; i < imgCount; i++) {
					switch (i) {
					case 0:
						// Clearing the background before loading leaves only the loaded image
						// visible, and a tap on it opens that image full size.
						handler.activity.beforePhotoView.setBackgroundDrawable(null);
						ImageLoader.display(handler.activity.elecInfoPanel.getFileList().get(i), handler.activity.beforePhotoView);
						handler.activity.beforePhotoView.setOnClickListener(new ImagePreviewClickListener(handler.activity, handler.activity.elecInfoPanel.getFileList().get(i)));
						break;
					case 1:
						handler.activity.duringPhotoView.setBackgroundDrawable(null);
						ImageLoader.display(handler.activity.elecInfoPanel.getFileList().get(i), handler.activity.duringPhotoView);
						handler.activity.duringPhotoView.setOnClickListener(new ImagePreviewClickListener(handler.activity, handler.activity.elecInfoPanel.getFileList().get(i)));
						break;
					case 2:
						handler.activity.afterPhotoView.setBackgroundDrawable(null);
						ImageLoader.display(handler.activity.elecInfoPanel.getFileList().get(i), handler.activity.afterPhotoView);
						handler.activity.afterPhotoView.setOnClickListener(new ImagePreviewClickListener(handler.activity, handler.activity.elecInfoPanel.getFileList().get(i)));
						break;
					}
				}
			}
			// projectId is taken from the tapped panel before loadEstimate runs.
			handler.activity.projectId = handler.activity.elecInfoPanel.getElecId();
			handler.activity.progressDialog = ProgressDialog.show(handler.activity, "", handler.activity.getResources().getString(R.string.loading), true);
			handler.activity.loadEstimate();
		}
	}

}
