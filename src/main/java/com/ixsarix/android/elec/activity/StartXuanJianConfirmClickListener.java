/*
 * Confirm action of the same check dialog. It shows a progress dialog, calls loadAllTowers, then
 * dismisses the check dialog and hides contentFrame.
 */
package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsarix.android.elec.R;

class StartXuanJianConfirmClickListener implements OnClickListener {

	final StartXuanJianActivity activity;
	final Dialog dialog;

	StartXuanJianConfirmClickListener(StartXuanJianActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Exceptions are printed and swallowed, so if loadAllTowers throws, the check dialog stays
		// open and contentFrame stays visible.
		try {
			// Opened before loadAllTowers and not dismissed by this listener.
			this.activity.progressDialog = ProgressDialog
					.show(this.activity,
							"",
							this.activity.getResources().getString(
									R.string.wait_message_update_data), true);
			this.activity.loadAllTowers();
			this.dialog.dismiss();
			this.activity.contentFrame
					.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
