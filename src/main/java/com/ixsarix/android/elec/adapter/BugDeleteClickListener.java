/*
 * Asks for confirmation before deleting a bug row. It records the row position on the adapter and
 * shows a dialog: OK hands off to BugDeleteConfirmListener, and cancel only closes the dialog.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.QueXianMessageActivity;
import com.ixsarix.android.elec.domain.BugInfo;

class BugDeleteClickListener implements View.OnClickListener{

	final BugInfoAdapter adapter;
	BugInfo bug;
	int position;
	public BugDeleteClickListener(BugInfoAdapter adapter, BugInfo bug, int position){
		this.adapter = adapter;
		this.bug = bug;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.position = position;
		AlertDialog.Builder confirm = new AlertDialog.Builder(adapter.context);
		// The context must be a QueXianMessageActivity or this cast throws; the later delete steps
		// read that activity's bugInfoList, loginInfo and adapter.
		adapter.activity = (QueXianMessageActivity)adapter.context;
		confirm.setPositiveButton(R.string.dialog_button_ok, new BugDeleteConfirmListener(this));
		confirm.setNegativeButton(R.string.dialog_button_cancel, new DialogCancelListener(this));
		confirm.setIcon(android.R.drawable.ic_dialog_info);
		confirm.setMessage("删除基本信息");
		confirm.show();
	}

}
