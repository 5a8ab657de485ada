/*
 * Opens SiteInfoActivity to add a site for the owner in cpId. It uses request code 54, the same as
 * the edit path in OwnerSiteItemClickListener, but sends no site or position extras.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class OwnerInfoAddSiteClickListener implements View.OnClickListener {
	final OwnerInfoActivity activity;

	OwnerInfoAddSiteClickListener(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 添加站点，跳转至站点信息页
		Intent intent = new Intent(activity, SiteInfoActivity.class);
		intent.putExtra("cpId", activity.cpId);
		activity.startActivityForResult(intent, 54);
	}
}
