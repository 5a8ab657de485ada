/*
 * Caches the name, content and picture views of one interactive row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InteractiveViewHolder {
	TextView name;
	TextView content;
	ImageView picture;
	
}
