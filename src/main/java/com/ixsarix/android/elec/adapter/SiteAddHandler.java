/*
 * Finishes an add-room save on the UI thread and ignores the message contents. On resultCode 1 it
 * closes the popup, appends the new room to the selected site's list and refreshes the adapter; a
 * null or empty list is replaced by a new one first. It then always dismisses the progress dialog
 * and toasts adapter.message.
 */
package com.ixsarix.android.elec.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.domain.TransformerRoom;

import java.util.ArrayList;

class SiteAddHandler extends Handler{

	final SiteAdapter adapter;
	
	SiteAddHandler(SiteAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (adapter.resultCode == 1) {
			adapter.dialog.dismiss();
			adapter.roomList = adapter.selectedSite
					.getTransformerRoomList();
			if (adapter.roomList == null
					|| adapter.roomList.size() == 0) {
				adapter.roomList = new ArrayList<TransformerRoom>();
			}
			adapter.roomList.add(adapter.room);
			adapter.selectedSite.setTransformerRoomList(adapter.roomList);
			adapter.notifyDataSetChanged();
		}
		adapter.progressDialog.dismiss();

		Toast.makeText(adapter.context, adapter.message, Toast.LENGTH_SHORT).show();
	}

}
