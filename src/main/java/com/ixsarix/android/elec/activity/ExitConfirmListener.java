/*
 * Confirm button of the player's exit warning dialog, which leaves the player screen by calling
 * its onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final PlayerExitHandler parent;

	ExitConfirmListener(PlayerExitHandler handler) {
		parent = handler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		parent.activity.onBackPressed();
	}

}
