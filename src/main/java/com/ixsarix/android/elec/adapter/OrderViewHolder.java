/*
 * Caches the views of an order list row for OrderListAdapter.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单ViewHolder
 * 
 */
class OrderViewHolder {

	TextView productNameView;
	TextView distanceView;
	TextView releaseDateView;
	TextView costView;
	LinearLayout typeBar;
	TextView typeView;

	OrderViewHolder() {
	}
}
