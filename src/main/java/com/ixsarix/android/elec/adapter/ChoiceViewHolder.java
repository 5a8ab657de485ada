/*
 * Holds the views of one choice row (a title, an option container and two images) together with
 * the ExamOptionAdapter that created it.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ChoiceViewHolder {

	TextView titleView;
	LinearLayout container;// 选项大容器

	ImageView imageA;
	ImageView imageB;
	final ExamOptionAdapter optionAdapter;

	ChoiceViewHolder(ExamOptionAdapter optionAdapter) {
		this.optionAdapter = optionAdapter;
	}
}
