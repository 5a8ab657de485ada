/*
 * Runs on the handler's thread once activity data has loaded: it closes the progress dialog, binds
 * activityList to a new list adapter and wires item clicks.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecActivityAdapter;

class ActiveCenterHandler extends Handler {
	final ActiveCenterActivity activity;

	ActiveCenterHandler(ActiveCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// Any message triggers the rebuild; the message contents are never read.
		this.activity.progressDialog.dismiss();
		activity.adapter = new ElecActivityAdapter(activity.activityList, 
				this.activity, R.layout.activity_item);
		activity.listView.setAdapter(activity.adapter);
		activity.listView.setOnItemClickListener(new FragmentMainAdvertItemClickListener(this));
	}
}
