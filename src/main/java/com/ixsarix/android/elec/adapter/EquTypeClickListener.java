/*
 * Opens the screen for one chosen equipment type and passes on the selection state of the
 * EquipmentSortActivity that hosts the grid. The host's forType decides the target. "1" goes to
 * EquipmentManagerActivity with the type as typeCode and codeVal. Otherwise the type code picks
 * EquipmentSwitchActivity for one code constant, or EquipmentSelectedActivity for all others, with
 * equType and sbName. Every path copies the same host fields and then finishes the host.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.EquipmentManagerActivity;
import com.ixsarix.android.elec.activity.EquipmentSelectedActivity;
import com.ixsarix.android.elec.activity.EquipmentSortActivity;
import com.ixsarix.android.elec.activity.EquipmentSwitchActivity;

class EquTypeClickListener implements android.view.View.OnClickListener {
	
	final EquTypeAdapter2 owner;
	/**
	 * Type code and name captured when the row is bound; fixed for this cell.
	 */
	String code;

	String name;

	public EquTypeClickListener(EquTypeAdapter2 owner, String code, String name) {
		super();
		this.owner = owner;
		this.code = code;
		this.name = name;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The cast needs the adapter to be built with an EquipmentSortActivity context; any other
		// host throws ClassCastException on click.
		EquipmentSortActivity context = (EquipmentSortActivity) owner.context;
		// Only this code goes to EquipmentSwitchActivity, and only when forType is not "1"; with
		// "1", both branches send the same extras.
		if ("INSPT_\u51FA\u7EBF\u67DC".equals(this.code)) {// 出线柜
			if ("1".equals(context.forType)) {
				intent.setClass(owner.context, EquipmentManagerActivity.class);
				intent.putExtra("typeCode", this.code);
				intent.putExtra("code", context.forTypeValue);
				intent.putExtra("cpId", context.cpId);
				intent.putExtra("siteId", context.siteId);
				intent.putExtra("subId", context.subId);
				intent.putExtra("record", context.recordType);
				intent.putExtra("siteType", context.siteType);
				intent.putExtra("intType", context.intType);
				intent.putExtra("codeVal", this.name);
				context.startActivity(intent);
				// Finishing after the start removes the sort screen, so going back from the target
				// skips it.
				context.finish();
			} else {
				intent.setClass(owner.context, EquipmentSwitchActivity.class);
				intent.putExtra("equType", this.code);
				intent.putExtra("code", context.forTypeValue);
				intent.putExtra("cpId", context.cpId);
				intent.putExtra("siteId", context.siteId);
				intent.putExtra("subId", context.subId);
				intent.putExtra("record", context.recordType);
				intent.putExtra("siteType", context.siteType);
				intent.putExtra("intType", context.intType);
				intent.putExtra("sbName", this.name);
				context.startActivity(intent);
				context.finish();
			}
		} else {
			if ("1".equals(context.forType)) {
				intent.setClass(owner.context, EquipmentManagerActivity.class);
				intent.putExtra("typeCode", this.code);
				intent.putExtra("code", context.forTypeValue);
				intent.putExtra("cpId", context.cpId);
				intent.putExtra("siteId", context.siteId);
				intent.putExtra("subId", context.subId);
				intent.putExtra("record", context.recordType);
				intent.putExtra("siteType", context.siteType);
				intent.putExtra("intType", context.intType);
				intent.putExtra("codeVal", this.name);
				context.startActivity(intent);
				context.finish();
			} else {
				intent.setClass(owner.context, EquipmentSelectedActivity.class);
				intent.putExtra("equType", this.code);
				intent.putExtra("code", context.forTypeValue);
				intent.putExtra("cpId", context.cpId);
				intent.putExtra("siteId", context.siteId);
				intent.putExtra("subId", context.subId);
				intent.putExtra("record", context.recordType);
				intent.putExtra("siteType", context.siteType);
				intent.putExtra("intType", context.intType);
				intent.putExtra("sbName", this.name);
				context.startActivity(intent);
				context.finish();
			}
		}
	}
}
