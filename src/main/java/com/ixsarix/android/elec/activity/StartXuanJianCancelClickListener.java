/*
 * Cancel action of the check dialog that StartXuanJianShowClickListener opens. It dismisses that
 * dialog and hides contentFrame again, undoing the show step.
 */
package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class StartXuanJianCancelClickListener implements OnClickListener {

	final StartXuanJianActivity activity;
	final Dialog dialog;

	StartXuanJianCancelClickListener(StartXuanJianActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Any exception is printed and swallowed; if dismiss throws, contentFrame stays visible.
		try {
			this.dialog.dismiss();
			this.activity.contentFrame
					.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
