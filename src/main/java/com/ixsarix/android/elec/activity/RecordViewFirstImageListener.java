/*
 * Opens the first file attached to bugInfo in ImageShowerActivity, passing its URL as the
 * "ImageUrl" extra. The click does nothing when the file list is null or empty.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.domain.BizFile;

class RecordViewFirstImageListener implements View.OnClickListener {
	final RecordViewActivity activity;

	RecordViewFirstImageListener(RecordViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if ((this.activity.bugInfo.getFile() != null)
				&& (this.activity.bugInfo.getFile().size() >= 1)) {
			Intent intent = new Intent(this.activity,
					ImageShowerActivity.class);
			intent.putExtra("ImageUrl", ((BizFile) this.activity.bugInfo
					.getFile().get(0)).getFileUrl());
			this.activity.startActivity(intent);
		}
	}
}
