/*
 * Confirms the add-room popup. When the SiteAdapter's input check passes, it shows an
 * indeterminate progress dialog and starts AddRoomThread to save in the background; otherwise it
 * toasts the message the check left in adapter.message.
 */
package com.ixsarix.android.elec.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class AddRoomConfirmListener implements View.OnClickListener {
	final AddRoomClickListener owner;

	AddRoomConfirmListener(AddRoomClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(View v) {
		if (owner.adapter.validateRoomInput()) {
			owner.adapter.progressDialog = ProgressDialog.show(owner.adapter.context, "",
					owner.adapter.context.getResources().getString(
							R.string.progress_operating), true);
			new AddRoomThread(this).start();
		} else {
			Toast.makeText(owner.adapter.context, owner.adapter.message, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
