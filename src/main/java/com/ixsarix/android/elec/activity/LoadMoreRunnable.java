/*
 * Runs one load-more step for the video list. It advances pageIndex, requests that page, ends the
 * pull widget's loading state, sets its more flag and rebuilds the adapter.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ChapterAdapter;

//Referenced classes of package com.ixsarix.android.elec.activity:
//ViedoListActivity

class LoadMoreRunnable implements Runnable {
	
	LoadMoreRunnable(ViedoListActivity viedoListActivity)
	{
		viedoActivity = viedoListActivity;
	}

	public void run() {
		viedoActivity.pageIndex++;
		viedoActivity.requestList();
		viedoActivity.listView.onLoadMoreComplete();
		// Load-more stays enabled while the held chapters number fewer than totalCount. For
		// example, 10 chapters out of 23 leaves it on.
		if (viedoActivity.chapters.size() < viedoActivity.totalCount) {
			viedoActivity.listView.setMore(true);
		} else {
			viedoActivity.listView.setMore(false);
		}
		viedoActivity.adapter = new ChapterAdapter(viedoActivity.chapters, viedoActivity, R.layout.layout_view);
		viedoActivity.innerListView.setAdapter(viedoActivity.adapter);
	}
	
	final ViedoListActivity viedoActivity;

}
