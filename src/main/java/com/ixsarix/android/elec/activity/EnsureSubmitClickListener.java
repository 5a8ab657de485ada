/*
 * Checks EnsureActivity's form when submit is clicked. The name field is checked before the
 * id-number field, and only the first empty one gets a toast. Only when both hold text is a modal
 * progress dialog shown and stored on the activity.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

class EnsureSubmitClickListener implements View.OnClickListener {

	final EnsureActivity activity;

	EnsureSubmitClickListener(EnsureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Validate some fields
		if (StringUtils.isEmpty(activity.nameInput.getText().toString())) {
			ToastUtils.show(activity, "请输入您的真实姓名！");
		} else {
			if (StringUtils.isEmpty(activity.idInput.getText().toString())) {
				ToastUtils.show(activity, "请输入您的身份证号码！");
			} else {
				activity.progressDialog = ProgressDialog.show(
						activity,
						"",
						activity.getResources().getString(
								R.string.text_query_progress), true);
			}
		}

	}

}
