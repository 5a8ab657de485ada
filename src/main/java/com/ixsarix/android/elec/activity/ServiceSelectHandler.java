/*
 * Runs after the service list has been loaded. It closes the progress dialog and reads the
 * activity's resultCode to decide what to show.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.DataBaseAdapter;

class ServiceSelectHandler extends Handler {
	final SelectServiceActivity activity;

	ServiceSelectHandler(SelectServiceActivity selectServiceActivity) {
		this.activity = selectServiceActivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.progressDialog.dismiss();
		// Codes 500 and -10 show the network-failure message. Code 1 builds a DataBaseAdapter over
		// the loaded dataBases and attaches it to the list. Any other code only closes the dialog.
		if ((activity.resultCode != 500) && (activity.resultCode != -10)) {
			if (activity.resultCode == 1) {
				activity.dataBaseAdapter = new DataBaseAdapter(activity.dataBases, activity);
				activity.listView.setAdapter(activity.dataBaseAdapter);
			}
		} else {
			activity.toastUtils.show(activity, (ViewGroup) activity.findViewById(R.id.popup_alert), activity
					.getResources().getString(R.string.network_failed));
		}
	}
}
