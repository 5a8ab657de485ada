package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder2 {
	TextView statusView;
	LinearLayout payLayout;
	LinearLayout reportLayout;
	LinearLayout actionLayout;
	TextView costView;
	TextView dateView;
	TextView amountView;
	
	TextView titleView;
	TextView nameView;
	
	LinearLayout detailLayout;
}
