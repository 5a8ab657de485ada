/*
 * Returns to the selection layout, hiding the submit layout and unchecking every entry. The typed
 * remark, selectedIndex and inputText are left as they were.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ProcessConditionResetListener implements View.OnClickListener {

	final ProcessConditionActivity activity;

	ProcessConditionResetListener(ProcessConditionActivity pcActivity) {
		activity = pcActivity;
	}

	@Override
	public void onClick(View v) {
		activity.layoutProcess.setVisibility(View.VISIBLE);
		activity.layoutSubmit.setVisibility(View.GONE);
		for (int i = 0; i < activity.orderResults.size(); i++) {
			activity.orderResults.get(i).setChecked(false);
		}
		activity.adapter.notifyDataSetChanged();
	}

}
