package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class TextViewHolder {
	
	LinearLayout bugContainer;
	LinearLayout itemContainer;
	LinearLayout remarkContainer;
	
	TextView lineNameView;
	TextView checkItemView;
	TextView bugNameView;
	TextView remarkView;
	
}
