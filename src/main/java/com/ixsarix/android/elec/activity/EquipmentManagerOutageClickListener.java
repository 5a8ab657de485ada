/*
 * Opens EquipmentSortActivity with forType 2, the current station ids, and the record, site and
 * int types, then closes this screen. The inspect click differs only in sending forType 1.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class EquipmentManagerOutageClickListener implements View.OnClickListener {

	final EquipmentManagerActivity activity;

	EquipmentManagerOutageClickListener(EquipmentManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, EquipmentSortActivity.class);
		intent.putExtra("code", activity.code);
		intent.putExtra("cpId", activity.cpId);
		intent.putExtra("siteId", activity.siteId);
		intent.putExtra("subId", activity.subId);
		intent.putExtra("record", activity.recordType);
		intent.putExtra("siteType", activity.siteType);
		intent.putExtra("intType", activity.intType);
		intent.putExtra("forType", "2");
		activity.startActivity(intent);
		activity.finish();
	}
}
