/*
 * Handles messages for the video list screen. Message 1 rebuilds the adapter from the held
 * chapters and shows either the list or the empty view with a status. Message 2 refreshes the
 * current adapter after a chapter's view time has changed.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ChapterAdapter;

//Referenced classes of package com.ixsarix.android.elec.activity:
//ViedoListActivity

class VideoListHandler extends Handler {
	
	VideoListHandler(ViedoListActivity viedoListActivity)
	{
		viedoActivity = viedoListActivity;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 1) {
   			viedoActivity.adapter = new ChapterAdapter(viedoActivity.chapters, viedoActivity, R.layout.layout_view);
   			if (viedoActivity.chapters != null && viedoActivity.chapters.size() > 0) {
   				viedoActivity.innerListView.setAdapter(viedoActivity.adapter);
   				viedoActivity.listView.setVisibility(View.VISIBLE);
   				viedoActivity.statusHelper.dismiss();
   			} else {
   				viedoActivity.emptyStub.setVisibility(View.VISIBLE);

   				// A success code of 1 with no chapters becomes 2. The status view then shows code
   				// 2, and updateLoadMore treats it as no further pages.
   				if (viedoActivity.resultCode == 1 && viedoActivity.chapters.size() == 0) {
   					viedoActivity.resultCode = 2;
   				}
   				
   				viedoActivity.statusHelper.showStatus(viedoActivity.resultCode);
   			}
   			viedoActivity.updateLoadMore();
   		}
		if(msg.what == 2) {
			viedoActivity.adapter.notifyDataSetChanged();
		}
	}
	
	final ViedoListActivity viedoActivity;

}
