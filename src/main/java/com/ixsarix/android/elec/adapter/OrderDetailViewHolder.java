/*
 * Caches the views of an order detail row, including the action button, its container, the score
 * text and the rating bar, so OrderDetailAdapter looks each one up only once per inflated row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 详情订单ViewHolder
 *
 */
class OrderDetailViewHolder {

	TextView productNameView;
	TextView releaseDateView;
	TextView distanceView;
	TextView costView;
	TextView statusView;
	TextView scoreView;
	Button actionButton;
	LinearLayout actionContainer;
	RatingBar ratingBar;
	TextView typeView;

	OrderDetailViewHolder() {
	}
}
