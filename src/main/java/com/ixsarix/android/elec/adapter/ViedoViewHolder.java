package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/*
 * 视频列表
 */
class ViedoViewHolder {
	/**
	 * View holder for one video row, kept in the row's tag.
	 */
	TextView nameView; //视频名
	TextView durationView;//视频总时长
	TextView viewedView;//已观看视频时长
	TextView introView;//视频简介
	ImageView picView;//视频截图
}
