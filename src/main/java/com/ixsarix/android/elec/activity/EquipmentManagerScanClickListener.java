/*
 * Opens CaptureActivity for an equipment scan, passing the station code and the record, site and
 * int types, then closes this screen.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.camera.CaptureActivity;

class EquipmentManagerScanClickListener implements View.OnClickListener {

	final EquipmentManagerActivity activity;

	EquipmentManagerScanClickListener(EquipmentManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		// The station code travels under subcode here, while the sort clicks send it as code.
		intent.putExtra("operateType", "equipmentScan");
		intent.putExtra("subcode", activity.code);
		intent.putExtra("siteType", activity.siteType);
		intent.putExtra("intType", activity.intType);
		intent.putExtra("record", activity.recordType);
		activity.startActivity(intent);
		activity.finish();
	}
}
