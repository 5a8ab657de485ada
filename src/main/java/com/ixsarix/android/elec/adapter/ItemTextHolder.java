/*
 * Holds four text view references for one list row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

class ItemTextHolder {

	TextView titleText;

	TextView valueText;

	TextView phoneText;

	TextView addressText;
}
