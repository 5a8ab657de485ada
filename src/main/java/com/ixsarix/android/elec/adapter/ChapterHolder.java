/*
 * Caches the four child views of a chapter row so ChapterAdapter can skip repeated lookups on
 * recycled rows.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.widget.HeighListView;

class ChapterHolder {
	
	ImageButton button;
	TextView titleView;
	HeighListView viedoList;
	RelativeLayout container;
	
}
