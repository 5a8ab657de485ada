/*
 * Holds a row's name, role and head image views and five separate RatingBar widgets.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class RatingViewHolder {
	TextView nameView;
	TextView roleView;
	ImageView headView;
	
	RatingBar appraiseBar1;
	RatingBar appraiseBar2;
	RatingBar appraiseBar3;
	RatingBar appraiseBar4;
	RatingBar appraiseBar5;
}
