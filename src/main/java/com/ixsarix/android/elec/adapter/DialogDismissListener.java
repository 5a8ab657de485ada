/*
 * Close button of the add-room popup; it dismisses whichever dialog the SiteAdapter currently
 * holds.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final AddRoomClickListener owner;

	DialogDismissListener(AddRoomClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(View v) {
		owner.adapter.dialog.dismiss();
	}
}
