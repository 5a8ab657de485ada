/*
 * On confirm, passes the company id and row position stored in the parent delete listener to the
 * fragment's loadByType.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

class ConfirmDeleteListener implements
		android.content.DialogInterface.OnClickListener {
	
	final DeleteClickListener parent;
	
	ConfirmDeleteListener(DeleteClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.fragment.loadByType(parent.companyId, parent.position);
	}
}
