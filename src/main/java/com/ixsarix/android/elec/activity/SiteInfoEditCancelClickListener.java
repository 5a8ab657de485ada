/*
 * Closes the add-company dialog built by SiteInfoEditDialogClickListener; nothing typed is saved
 * and no request is sent.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SiteInfoEditCancelClickListener implements OnClickListener {

	final SiteInfoEditDialogClickListener parent;

	SiteInfoEditCancelClickListener(SiteInfoEditDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.editDialog.dismiss();
	}

}
