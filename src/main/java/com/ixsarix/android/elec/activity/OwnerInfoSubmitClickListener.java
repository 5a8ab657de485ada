/*
 * Opens the submitting dialog without any input check and starts OwnerInfoSubmitThread, which
 * fetches the owner again. The what = 3 handler branch dismisses the dialog on every outcome.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class OwnerInfoSubmitClickListener implements View.OnClickListener {
	final OwnerInfoActivity activity;

	OwnerInfoSubmitClickListener(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 显示加载风火轮
		activity.progressDialog = ProgressDialog.show(
				activity, "",
				activity.getResources().getString(R.string.submitting), true);
		new OwnerInfoSubmitThread(this).start();
	}
}
