/*
 * Opens SiteInfoActivity to edit the tapped site. It passes the owner's cpId, the site object as
 * "editSiteInfo" and its list index as the String "sitePst". The index is the adapter position, so
 * it must match activity.sites, which the what = 3 handler branch hands to the adapter. Request
 * code 54 is shared with the add path.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class OwnerSiteItemClickListener implements AdapterView.OnItemClickListener {
	final OwnerInfoActivity activity;

	OwnerSiteItemClickListener(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity, SiteInfoActivity.class);
		intent.putExtra("cpId", activity.cpId);

		Bundle bundle = new Bundle();
		bundle.putSerializable("editSiteInfo", (Serializable) activity.sites.get(arg2));
		intent.putExtras(bundle);
		intent.putExtra("sitePst", String.valueOf(arg2));
		activity.startActivityForResult(intent, 54);
	}
}
