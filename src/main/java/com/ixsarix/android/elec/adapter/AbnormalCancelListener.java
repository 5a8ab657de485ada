/*
 * Closes the abnormal-input dialog without taking its text: saves the item as it stands and
 * redraws the list so rows show stored values.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

class AbnormalCancelListener implements View.OnClickListener {

	final AbnormalDialogListener owner;

	AbnormalCancelListener(AbnormalDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.item.setItemId(owner.itemId);
		owner.adapter.saveItem(owner.item);
		owner.adapter.notifyDataSetChanged();
		owner.dialog.cancel();
	}
}
