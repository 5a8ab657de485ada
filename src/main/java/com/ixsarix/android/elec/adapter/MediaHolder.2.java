package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MediaHolder {
	TextView titleView;
	TextView durationView;
	TextView viewedView;
	ImageView coverImage;
	ImageView playImage;
}
