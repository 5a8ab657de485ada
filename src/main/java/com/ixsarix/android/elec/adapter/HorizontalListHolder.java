/*
 * Holds four layouts, a title and two horizontal lists for one row, so a recycled row can reuse
 * them without looking them up again.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.widget.HorizontalListView;

class HorizontalListHolder {
	LinearLayout firstLayout;
	LinearLayout secondLayout;
	LinearLayout thirdLayout;
	LinearLayout fourthLayout;
	TextView title;
	HorizontalListView firstList;
	HorizontalListView secondList;

}
