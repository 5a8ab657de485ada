/*
 * Selecting a list entry switches to the submit layout, clears any typed remark, and makes that
 * entry the only checked one, storing its index and name on the activity.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

class ProcessConditionItemClickListener implements AdapterView.OnItemClickListener {

	final ProcessConditionActivity activity;

	ProcessConditionItemClickListener(ProcessConditionActivity pcActivity) {
		activity = pcActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long id) {
		activity.layoutProcess.setVisibility(View.GONE);
		activity.layoutSubmit.setVisibility(View.VISIBLE);

		activity.etRemark.setText("");
		for (int i = 0; i < activity.orderResults.size(); i++) {
			activity.orderResults.get(i).setChecked(false);
		}
		// The row id is used as the index into orderResults, so ids must equal list positions.
		activity.selectedIndex = (int) id;
		activity.inputText = activity.orderResults.get((int) id).getName();
		activity.orderResults.get((int) id).setChecked(true);
		activity.adapter.notifyDataSetChanged();
	}

}
