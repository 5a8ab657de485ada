/*
 * Passes the stored Model to CompanyManagerEditActivity.showMeterDialog on click; the adapter's
 * activity must be that activity, which ModelAdapter ensures by attaching this listener only in
 * that case.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

import com.ixsarix.android.elec.activity.CompanyManagerEditActivity;
import com.ixsarix.android.elec.domain.Model;

class ModelEditClickListener implements View.OnClickListener {
	private Model model;
	
	final ModelAdapter adapter;
	
	ModelEditClickListener(ModelAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void setModel(Model model) {
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		((CompanyManagerEditActivity) adapter.activity).showMeterDialog(model);
	}


}
