/*
 * Click handler for the owner form's first step. When validateInput(1) passes, it opens an
 * indeterminate progress dialog and hands saving to OwnerInfoFirstActionThread. Otherwise it
 * toasts activity.message. The dialog is assigned before the thread starts because the what = 1
 * handler branch dismisses it.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class OwnerInfoFirstActionClickListener implements View.OnClickListener {
	final OwnerInfoActivity activity;

	OwnerInfoFirstActionClickListener(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 输入信息校验，校验通过，提交用户信息，进入第二页；反之，显示错误信息
		if (activity.validateInput(1)) {
			// 显示加载风火轮
			activity.progressDialog = ProgressDialog.show(activity,
					"",
					activity.getResources().getString(R.string.submitting), true);
			new OwnerInfoFirstActionThread(this).start();
		} else {
			// 显示校验错误信息
			Toast.makeText(activity, activity.message, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
