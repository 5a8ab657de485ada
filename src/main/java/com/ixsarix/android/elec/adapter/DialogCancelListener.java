/*
 * Cancel button of the delete confirmation: it only dismisses the dialog and leaves the bug list
 * unchanged.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final BugDeleteClickListener owner;

	DialogCancelListener(BugDeleteClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
