/*
 * Caches the four text views of one points-record row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

class IntegralViewHolder {
	TextView integralNo;
	TextView integralValue;
	TextView createDate;
	TextView typeLabel;
}
