/*
 * On click, opens ImageShowerActivity with the URL given at construction under the extra key
 * ImageUrl, using the fragment's hosting activity to start it.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.ImageShowerActivity;

/**
 * <b>功能描述：</b>图片显示点击事件监听器<br>
 */
class ImageShowClickListener implements View.OnClickListener {

	final MockExaminationFragment fragment;

	final String imageUrl;

	ImageShowClickListener(MockExaminationFragment f, String url) {
		fragment = f;
		imageUrl = url;
	}

	@Override
	public void onClick(View v) {
		// 跳转到图片显示界面
		Intent intent = new Intent(fragment.getActivity(), ImageShowerActivity.class);
		intent.putExtra("ImageUrl", imageUrl);
		fragment.getActivity().startActivity(intent);
	}
}
