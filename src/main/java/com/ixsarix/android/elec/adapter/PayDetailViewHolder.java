/*
 * Caches one PayDetailAdapter2 row's name, avatar and amount views.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PayDetailViewHolder {
	TextView nameView;
	ImageView avatarView;
	TextView amountView;
}
