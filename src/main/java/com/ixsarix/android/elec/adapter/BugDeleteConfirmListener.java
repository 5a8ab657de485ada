/*
 * On OK, reads the id of the BugInfo at adapter.position in the activity's list and starts the
 * server delete through the adapter.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

class BugDeleteConfirmListener implements DialogInterface.OnClickListener {

	final BugDeleteClickListener owner;

	BugDeleteConfirmListener(BugDeleteClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.adapter.itemId = owner.adapter.activity.bugInfoList
				.get(owner.adapter.position).getBugInfoId().toString();
		owner.adapter.deleteBug();
	}
}
