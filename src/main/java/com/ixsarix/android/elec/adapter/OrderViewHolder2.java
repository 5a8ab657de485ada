/*
 * Caches the views of a custom order management row: four text fields, the colored bar, a state
 * label and the three action areas, of which OrderManageCustomAdapter shows at most one.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单ViewHolder
 * 
 */
class OrderViewHolder2 {

	TextView titleView;

	TextView nameView;

	TextView costView;

	TextView dateView;

	LinearLayout detailLayout;

	TextView statusView;

	TextView amountView;

	LinearLayout payLayout;

	LinearLayout actionLayout;

	LinearLayout reportLayout;

	OrderViewHolder2() {
	}
}
