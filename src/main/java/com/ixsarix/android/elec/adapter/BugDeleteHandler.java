/*
 * Handles messages whose what is 1 by applying a finished delete. On result "1" it drops the row
 * at adapter.position and refreshes the activity's list, passing state 2 to the session helper
 * once the list is empty; adapter.message is toasted either way.
 */
package com.ixsarix.android.elec.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BugDeleteHandler extends Handler{

	final BugInfoAdapter adapter;
	
	BugDeleteHandler(BugInfoAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if ("1".equals(adapter.result)) {
				adapter.activity.bugInfoList.remove(adapter.position);
				adapter.activity.adapter.notifyDataSetChanged();
				if (adapter.activity.bugInfoList == null
						|| adapter.activity.bugInfoList.size() == 0) {
					adapter.activity.resultCode = 2;
					adapter.activity.sessionHelper.updateState(adapter.activity.resultCode);
				}
			}
			Toast.makeText(adapter.context, adapter.message, Toast.LENGTH_SHORT)
					.show();
		}
	}

}
