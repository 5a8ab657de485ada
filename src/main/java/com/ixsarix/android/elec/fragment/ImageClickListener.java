/*
 * Opens the full-screen image viewer for an option image, passing the image URL captured when the
 * row was bound.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.ImageShowerActivity;

class ImageClickListener implements View.OnClickListener {
	final AnswerOptionAdapter answerOptionAdapter;
	final String imgUrl;

	ImageClickListener(AnswerOptionAdapter answerOptionAdapter,
			String imgUrl) {
		super();
		this.answerOptionAdapter = answerOptionAdapter;
		this.imgUrl = imgUrl;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(answerOptionAdapter.fragment
				.getActivity(), ImageShowerActivity.class);
		// The viewer activity reads the URL under the "ImageUrl" key.
		intent.putExtra("ImageUrl", imgUrl);
		answerOptionAdapter.fragment.startActivity(intent);

	}
}
