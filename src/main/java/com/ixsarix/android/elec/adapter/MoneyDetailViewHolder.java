/*
 * Caches the four TextViews of a money detail row for MoneyDetailAdapter.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

class MoneyDetailViewHolder {
	
	TextView menuNoView;
	TextView typeView;
	TextView amountView;
	TextView timeView;
	
	MoneyDetailViewHolder() {
	}
}
