/*
 * Opens the image viewer activity for one option picture, passing its address under the "ImageUrl"
 * extra and starting the activity from the option adapter's context.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.ImageShowerActivity;

// 图片点击事件
class ImageClickListener implements View.OnClickListener {
	final String imageUrl;
	final ExamOptionAdapter adapter;

	ImageClickListener(ExamOptionAdapter examOptionAdapter, String imageUrl) {
		this.adapter = examOptionAdapter;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageShowerActivity.class);
		intent.putExtra("ImageUrl", imageUrl);
		adapter.context.startActivity(intent);
	}
}
