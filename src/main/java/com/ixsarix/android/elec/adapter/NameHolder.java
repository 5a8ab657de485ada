package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

/**
 * View holder with a single name field.
 */
class NameHolder {
	TextView nameView;
}
