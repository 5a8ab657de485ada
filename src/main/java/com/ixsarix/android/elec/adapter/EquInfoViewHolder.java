/*
 * Caches the views of one equipment row so EquInfoAdapter can rebind a recycled row without
 * searching its layout again.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ListView行内容
 */
class EquInfoViewHolder {

	ImageView selectIcon;// 选择图标
	TextView nameText;// 设备名称
	TextView factoryText;// 厂家
	TextView modelText;

	RelativeLayout switchLayout;
	RelativeLayout detailLayout;
	RelativeLayout editLayout;
	LinearLayout selectLayout;
	TextView statusText;
}
