/*
 * A dialog button listener that closes the pay activity whichever button was pressed, since the
 * which argument is ignored.
 */
package com.ixsarix.android.elec.activity;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {

	final UserPayActivity payActivity;

	FinishDialogClickListener(UserPayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		payActivity.finish();
	}

}
