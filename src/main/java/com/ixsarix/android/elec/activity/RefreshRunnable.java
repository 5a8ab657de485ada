/*
 * Reloads the video list from page 1. It clears the held chapters, resets pageIndex, requests the
 * page again, ends the refresh state and rebuilds the adapter.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ChapterAdapter;

//Referenced classes of package com.ixsarix.android.elec.activity:
//ViedoListActivity

class RefreshRunnable implements Runnable {
	
	RefreshRunnable(ViedoListActivity viedoListActivity)
	{
		viedoActivity = viedoListActivity;
	}

	public void run() {
		viedoActivity.chapters.clear();
		viedoActivity.pageIndex = 1;
		viedoActivity.requestList();
		viedoActivity.listView.onRefreshComplete();
		viedoActivity.listView.setMore(true);
		
		// Load-more is first turned on, then turned off when totalCount fits in one page. For
		// example, with pageSize 5, a totalCount of 5 or less disables it.
		if (viedoActivity.totalCount <= viedoActivity.pageSize) {
			viedoActivity.listView.setMore(false);
		}
		viedoActivity.adapter = new ChapterAdapter(viedoActivity.chapters, viedoActivity, R.layout.layout_view);
		viedoActivity.innerListView.setAdapter(viedoActivity.adapter);
	}
	
	final ViedoListActivity viedoActivity;

}
