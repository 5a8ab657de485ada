/*
 * Caches the three text views and click container of a switch row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class SwitchHolder {
	
	TextView switchNo;
	TextView switchFactory;
	TextView lineName;
	LinearLayout container;
	
}
