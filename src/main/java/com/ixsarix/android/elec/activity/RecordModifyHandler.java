/*
 * Handler for the modify screen. Message 1 dismisses the progress dialog and fills the views when
 * result is 1. Message 2 closes with result code 57 after a successful save and toasts remark.
 * Message 3 finds the check item matching bugInfo's item id and stores it as currentItem.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.domain.CheckItem;

class RecordModifyHandler extends Handler {
    final RecordModifyActivity activity;

    RecordModifyHandler(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.progressDialog.dismiss();
			if (activity.result == 1) {
				activity.fillViews();
			}
		} else if (msg.what == 2) {
			if (activity.saveResult != null && 1 == activity.saveResult) {
				activity.setResult(57);
				activity.finish();
			}
			activity.progressDialog.dismiss();
			Toast.makeText(activity, activity.remark, Toast.LENGTH_SHORT).show();
		} else if (msg.what == 3) {
			// Needs bugInfo and a non-empty checkItems; otherwise currentItem keeps its previous
			// value.
			if (activity.bugInfo != null && activity.checkItems != null && activity.checkItems.size() > 0) {
				for (int i = 0; i < activity.checkItems.size(); i ++) {
					// The loop stops at the first item whose id matches.
					if (activity.bugInfo.getItemId() == ((CheckItem) activity.checkItems.get(i)).getItemId()) {
						activity.currentItem = (CheckItem) activity.checkItems.get(i);
						break;
					}
				}
			}
		}
	}
}
