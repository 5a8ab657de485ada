/*
 * On click, builds a LoadingDialog on SetActivity, shows a toast with the quit_success string,
 * then marks that dialog non-cancelable.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.LoadingDialog;
import com.ixsarix.android.elec.common.ToastUtils;

class SetCacheClickListener implements OnClickListener {

	final SetActivity activity;

	SetCacheClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog is created before the toast so setCancelable can be applied to it afterwards.
		LoadingDialog dialog = new LoadingDialog(this.activity);
		ToastUtils.show(this.activity,
				this.activity.getString(R.string.quit_success));
		dialog.setCancelable(false);
	}

}
