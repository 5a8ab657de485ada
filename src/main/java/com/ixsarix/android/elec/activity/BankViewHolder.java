/*
 * Caches the two text views of a bank row, so getView does not look them up again.
 */
package com.ixsarix.android.elec.activity;

import android.widget.TextView;

class BankViewHolder {

	BankViewHolder(BankListAdapter bankListAdapter)
	{
		adapter = bankListAdapter;
	}

	TextView nameText;
	TextView groupTitle;
	
	final BankListAdapter adapter;

}
