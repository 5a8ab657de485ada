/*
 * Click handler that opens ImageShowerActivity for one image. It passes the URL captured at
 * construction as the "ImageUrl" extra, and SbshCustomOrderItemClickListener attaches one to each
 * thumbnail it shows.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class ImagePreviewClickListener2 implements View.OnClickListener{
	final SbshCustomOrderInfoActivity activity;
	
	private String imageUrl;
	
	ImagePreviewClickListener2(SbshCustomOrderInfoActivity activity, String url){
		this.activity = activity;
		this.imageUrl = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,ImageShowerActivity.class);
		intent.putExtra("ImageUrl", imageUrl);
		activity.startActivity(intent);
	}
}
