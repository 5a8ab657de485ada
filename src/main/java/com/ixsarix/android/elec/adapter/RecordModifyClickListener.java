/*
 * Opens RecordModifyActivity for one BugInfo row. It passes the row's id and position, filter
 * values read from BugInfoAdapter and the check items of the QueXianMessageActivity behind the
 * context. The context must be that activity, and the result comes back under request code 56.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.QueXianMessageActivity;
import com.ixsarix.android.elec.activity.RecordModifyActivity;
import com.ixsarix.android.elec.domain.BugInfo;

import java.io.Serializable;

class RecordModifyClickListener implements View.OnClickListener {
	
	BugInfo bugInfo;
	
	int position;
	
	final BugInfoAdapter owner;
	
	public RecordModifyClickListener(BugInfoAdapter each, BugInfo mInfo, int position) {
		this.owner = each;
		this.bugInfo = mInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context,RecordModifyActivity.class);
		// The extra keys do not match the fields they carry: "contentId" holds fromDate, "towerId"
		// holds toDate, "lineIds" holds keyword and "lineNames" holds flag.
		intent.putExtra("contentId", owner.fromDate);
		intent.putExtra("towerId", owner.toDate);
		// Both the position and the bug id are sent as strings.
		intent.putExtra("position", String.valueOf(position));
		intent.putExtra("bugInfoId", bugInfo.getBugInfoId().toString());
		intent.putExtra("lineIds", owner.keyword);
		intent.putExtra("lineNames", owner.flag);
		intent.putExtra("itemList", (Serializable)((QueXianMessageActivity)owner.context).getCheckItems());
		((QueXianMessageActivity)owner.context).startActivityForResult(intent, 56);
	}

}
