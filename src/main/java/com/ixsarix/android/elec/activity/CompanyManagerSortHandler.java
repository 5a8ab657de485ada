/*
 * Runs after CompanyManagerSortLoadThread finishes and turns the activity's resultCode into
 * feedback. Code 1 shows the success toast, returns result 44 with an intent naming
 * CompanyManagerEditActivity and finishes the screen. Every other code shows remark, so -10 and
 * 500 show their own toast and then remark as well. The loading dialog is dismissed last in all
 * cases.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class CompanyManagerSortHandler extends Handler {

	final CompanyManagerSortActivity activity;

	CompanyManagerSortHandler(final CompanyManagerSortActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (-10 == activity.resultCode) {
			Toast.makeText(activity, R.string.wdl_exception, Toast.LENGTH_SHORT)
					.show();
		}
		if (500 == activity.resultCode) {
			Toast.makeText(activity, R.string.doncan_exception,
					Toast.LENGTH_SHORT).show();
		}
		if (1 == activity.resultCode) {
			Toast.makeText(activity, R.string.sort_update_success,
					Toast.LENGTH_SHORT).show();
			final Intent intent = new Intent();
			intent.setClass(activity, CompanyManagerEditActivity.class);
			activity.setResult(44, intent);
			activity.finish();
		} else {
			Toast.makeText(activity, activity.remark, Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.dismiss();
	}

}
