/*
 * Dialog button handler that closes the mobile-data warning dialog without starting playback,
 * leaving the video untouched.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

class CancelPlayListener implements DialogInterface.OnClickListener {
	final ViedoClickListener owner;

	CancelPlayListener(ViedoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
