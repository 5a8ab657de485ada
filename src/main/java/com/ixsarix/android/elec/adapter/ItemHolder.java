package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder with title, name, duration, viewed and info text plus a container.
 */
class ItemHolder {
	TextView titleView; 
	TextView nameView;
	TextView durationView;
	TextView viewedView;
	TextView infoView;
	LinearLayout container;
}
