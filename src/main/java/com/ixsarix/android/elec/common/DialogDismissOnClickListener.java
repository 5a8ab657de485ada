/*
 * Dismisses the clicked dialog for every button id and holds the given DialogHost in a field.
 */
package com.ixsarix.android.elec.common;

import android.content.DialogInterface;

class DialogDismissOnClickListener implements DialogInterface.OnClickListener {

	final DialogHost host;
	DialogDismissOnClickListener(DialogHost host) {
		this.host = host;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
