/*
 * Closes the delete confirmation dialog when its cancel button is pressed and leaves the company
 * list untouched.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements
		android.content.DialogInterface.OnClickListener {
	
	final DeleteClickListener parent;
	
	CancelDeleteListener(DeleteClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
