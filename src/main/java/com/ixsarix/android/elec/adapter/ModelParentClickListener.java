/*
 * On click, asks CompanyManagerEditActivity to show its sub dialog for the stored parent id, with
 * null as the second argument; setParentId must be called first.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

import com.ixsarix.android.elec.activity.CompanyManagerEditActivity;

class ModelParentClickListener implements View.OnClickListener {

	private String parentId;

	final ModelAdapter adapter;

	ModelParentClickListener(ModelAdapter adapter) {
		this.adapter = adapter;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	@Override
	public void onClick(View v) {
		((CompanyManagerEditActivity) adapter.activity).showSubDialog(parentId,
				null);

	}
}
