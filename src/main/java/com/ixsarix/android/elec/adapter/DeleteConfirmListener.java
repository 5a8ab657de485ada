/*
 * Handles the confirm button of the delete dialog by passing the owner's stored model id, type and
 * row position to the edit activity's startSubmit, with null as the last argument.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

import com.ixsarix.android.elec.activity.CompanyManagerEditActivity;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final ModelDeleteClickListener owner;

	DeleteConfirmListener(ModelDeleteClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((CompanyManagerEditActivity) owner.adapter.activity).startSubmit(
				owner.modelId, owner.modelType, owner.position, null);
	}
}
