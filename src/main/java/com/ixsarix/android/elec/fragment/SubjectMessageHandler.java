/*
 * Runs on the handler's thread after ExampleSubjectFragment has tried to load a subject. It closes
 * the progress dialog and loading helper, clears the loading flag, and then branches on the
 * fragment's resultCode and the message's what value. For a server error (500) or a connection
 * error (-10) it moves currentIndex one step according to direction and shows a toast. Otherwise
 * it either shows the prepared subject or switches to the empty view.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class SubjectMessageHandler extends Handler {
	final ExampleSubjectFragment fragment;

	SubjectMessageHandler(ExampleSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// 如果dialog不等于null,则关闭dialog
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
		
		if (fragment.loadingHelper != null) {
			fragment.loadingHelper.hide();
		}
		fragment.loading = false;
		
		// direction 1 increments currentIndex and 2 decrements it; any other direction leaves the
		// index unchanged.
		if (fragment.resultCode == 500) {			
			if (fragment.direction == 1) {
				fragment.currentIndex++;
			} else if(fragment.direction == 2) {
				fragment.currentIndex--;
			}
			Toast.makeText(fragment.activity, R.string.server_error,
					Toast.LENGTH_SHORT).show();
		} else if (fragment.resultCode == -10) {			
			if (fragment.direction == 1) {
				fragment.currentIndex++;
			} else if(fragment.direction == 2) {
				fragment.currentIndex--;
			}
			Toast.makeText(fragment.activity, R.string.connect_timeout,
					Toast.LENGTH_SHORT).show();
		} else {
			if (msg.what == 1) {
				if (fragment.resultCode == 1) {
					// subjectMap is looked up with currentIndex - 1, so an index of 1 reads key 0.
					if (fragment.subjectMap.get(fragment.currentIndex - 1) != null) {
						fragment.processPreparedData(fragment.currentIndex - 1);
					} else {
						// A missing entry is recorded as resultCode 2 and replaces the content
						// with the empty stub.
						fragment.resultCode = 2;
						fragment.contentLayout.setVisibility(View.GONE);
						fragment.emptyStub.setVisibility(View.VISIBLE);						
						if (fragment.resultCode == 2) {
							fragment.loadingHelper.showStatus(2);
						}
					}
					
					// Requires loadingHelper to be non-null; unlike the earlier check, this line
					// does not test for null.
					fragment.loadingHelper.hide();
				} else if(fragment.resultCode == 0){
					fragment.loadingHelper.showStatus(2);
				}
			}
				
			// Checked separately from what == 1, so a what value of 2 always ends with status 2
			// whatever resultCode is.
			if (msg.what == 2) {
				fragment.loadingHelper.showStatus(2);
			}
		}
	}    
}
