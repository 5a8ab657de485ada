/*
 * Caches one BugInfoAdapter row's text views and its remark, item and bug containers.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class TextViewHolder {
	TextView lineNameView;
	TextView checkItemView;
	TextView bugNameView;
	TextView remarkView;
	LinearLayout remarkContainer;
	LinearLayout itemContainer;
	LinearLayout bugContainer;
}
