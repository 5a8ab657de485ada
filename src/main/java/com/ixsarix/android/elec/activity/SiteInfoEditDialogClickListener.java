/*
 * Builds and shows the dialog for adding a management company to SiteInfoActivity. It inflates
 * modify_dialog and stores its close icon, confirm button and two text fields on the activity,
 * where validateInput and addMgrCompany can read them. The confirm button goes to
 * SiteInfoEditSaveClickListener and the close icon to SiteInfoEditCancelClickListener.
 */
package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixsarix.android.elec.R;

class SiteInfoEditDialogClickListener implements OnClickListener {

	final SiteInfoActivity activity;

	SiteInfoEditDialogClickListener(SiteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a new dialog and replaces editDialog, so later dismiss calls act on
		// the newest one.
		this.activity.editDialog = new AlertDialog.Builder(this.activity)
				.create();
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		View linearLayout = inflater.inflate(R.layout.modify_dialog, null);
		linearLayout.setBackgroundResource(android.R.color.white);
		this.activity.ivClose = (ImageView) linearLayout
				.findViewById(R.id.ivClose);
		this.activity.btnConfirm = (Button) linearLayout
				.findViewById(R.id.btnConfirm);
		this.activity.mgrNameEdit = (EditText) linearLayout
				.findViewById(R.id.etCompanyName);
		this.activity.managerTelEdit = (EditText) linearLayout
				.findViewById(R.id.etCompanyCel);
		this.activity.btnConfirm
				.setOnClickListener(new SiteInfoEditSaveClickListener(this));
		this.activity.ivClose
				.setOnClickListener(new SiteInfoEditCancelClickListener(this));
		this.activity.editDialog.setView(linearLayout, 0, 0, 0, 0);
		this.activity.editDialog.setCancelable(false); // 按对话框以外的地方不起作用
		this.activity.editDialog.show();
		// Called after show, this widens the window to full width while the height fits its
		// content.
		this.activity.editDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

}
