/*
 * Same shape as the first step, but it validates with validateInput(2) and starts
 * OwnerInfoSecondActionThread. That thread's what = 2 message closes the screen with result 12 on
 * success. Validation failures are toasted from activity.message without opening the dialog.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class OwnerInfoSecondActionClickListener implements View.OnClickListener {
	final OwnerInfoActivity activity;

	OwnerInfoSecondActionClickListener(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 输入信息校验，校验通过，提交用户信息；反之，显示错误信息
		if (activity.validateInput(2)) {
			// 显示加载风火轮
			activity.progressDialog = ProgressDialog.show(
					activity, "",
					activity.getResources().getString(R.string.submitting), true);
			new OwnerInfoSecondActionThread(this).start();
		} else {
			// 显示校验错误信息
			Toast.makeText(activity, activity.message, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
