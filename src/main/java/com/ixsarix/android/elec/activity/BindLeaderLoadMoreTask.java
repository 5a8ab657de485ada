/*
 * Loads the next page of companies for BindLeaderListActivity. It raises pageNo on the calling
 * thread, fetches on a background thread, then appends the results on the UI thread and updates
 * whether more pages can load.
 */
package com.ixsarix.android.elec.activity;

import java.util.List;
import java.util.Map;

class BindLeaderLoadMoreTask implements Runnable {
	final BindLeaderListActivity activity;

	BindLeaderLoadMoreTask(final BindLeaderListActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		this.activity.pageNo++;
		new Thread() {
			public void run() {
				final List<Map<String, Object>> newItems = activity.loadCompanies();
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.dataList.addAll(newItems);
						activity.pullDownListView.finishLoadMore();
						// More pages remain while the list holds fewer items than totalCount; for
						// example, 20 held of 35 keeps load-more on.
						if (activity.dataList.size() < activity.totalCount) {
							activity.pullDownListView.setMore(true);
						} else {
							activity.pullDownListView.setMore(false);
						}
						activity.adapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}
}
