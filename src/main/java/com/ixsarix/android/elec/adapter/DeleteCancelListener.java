/*
 * Dismisses the delete confirmation dialog and does nothing else; the stored owner is not read by
 * the click handler.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

	final ModelDeleteClickListener owner;

	DeleteCancelListener(ModelDeleteClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
