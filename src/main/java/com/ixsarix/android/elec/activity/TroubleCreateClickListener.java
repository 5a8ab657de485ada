/*
 * Click handler that opens TreatInfoActivity only when ValidationUtils.isTargetCity accepts the
 * activity's location; otherwise it shows a fixed tip.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.common.ValidationUtils;

class TroubleCreateClickListener implements View.OnClickListener {
	final TroubleActivity activity;

	TroubleCreateClickListener(final TroubleActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		if (!ValidationUtils.isTargetCity(this.activity.location)) {
			this.activity.showTip("您所在的城市尚未开通");
		} else {
			final Intent intent = new Intent(this.activity,
					TreatInfoActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
