/*
 * Positive dialog button handler: after the user accepts mobile-data use, it starts the background
 * video-id lookup for the clicked video and its row position.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

class ContinuePlayListener implements DialogInterface.OnClickListener {
	final ViedoClickListener owner;

	ContinuePlayListener(ViedoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.adapter.startVideoIdFetch(owner.viedo, owner.position);
	}
}
