package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class RatingViewHolder {
	TextView nameView;
	TextView descView;
	ImageView iconView;
	
	RatingBar overallRating;
	RatingBar priceRating;
	RatingBar qualityRating;
	RatingBar speedRating;
	RatingBar serviceRating;
}
