/*
 * Cancel button of the player's exit dialog; it only dismisses the dialog and leaves the activity
 * open.
 */
package com.ixsarix.android.elec.activity;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

	final PlayerExitHandler parent;

	ExitCancelListener(PlayerExitHandler handler) {
		parent = handler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
