/*
 * Returns the tapped service item to whichever selection activity hosts the adapter. If the
 * context is a SelectServiceActivity or a TyfwSelectServiceActivity, it puts the item under
 * serviceItem in a new result intent, sets RESULT_OK and finishes the activity. Any other context
 * ignores the tap.
 */
package com.ixsarix.android.elec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.activity.SelectServiceActivity;
import com.ixsarix.android.elec.activity.TyfwSelectServiceActivity;

import java.io.Serializable;
import java.util.List;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {

	final DataBaseAdapter owner;
	final List serviceItems;

	ServiceItemClickListener(DataBaseAdapter owner, List serviceItems) {
		this.owner = owner;
		this.serviceItems = serviceItems;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (owner.context instanceof SelectServiceActivity) {
			SelectServiceActivity ssa = (SelectServiceActivity) owner.context;

			owner.resultIntent = new Intent();

			// The cast requires each element to implement Serializable; otherwise a
			// ClassCastException is thrown here.
			owner.resultIntent.putExtra("serviceItem",
					(Serializable) (serviceItems.get(position)));

			ssa.setResult(Activity.RESULT_OK, owner.resultIntent);
			ssa.finish();
		} else if (owner.context instanceof TyfwSelectServiceActivity) {
			TyfwSelectServiceActivity ssa = (TyfwSelectServiceActivity) owner.context;

			owner.resultIntent = new Intent();

			owner.resultIntent.putExtra("serviceItem",
					(Serializable) (serviceItems.get(position)));

			ssa.setResult(Activity.RESULT_OK, owner.resultIntent);
			ssa.finish();
		}

	}

}
