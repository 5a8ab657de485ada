/*
 * Reloads the first page of companies. It resets pageNo to 1, fetches on a background thread, then
 * on the UI thread replaces the list contents and ends the refresh animation.
 */
package com.ixsarix.android.elec.activity;

import java.util.List;
import java.util.Map;

class BindLeaderRefreshTask implements Runnable {
	final BindLeaderListActivity activity;

	BindLeaderRefreshTask(final BindLeaderListActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		this.activity.pageNo = 1;
		new Thread() {
			public void run() {
				final List<Map<String, Object>> newItems = activity.loadCompanies();
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.dataList.clear();
						activity.dataList.addAll(newItems);

						activity.pullDownListView.finishRefresh();
						activity.pullDownListView.setMore(true);
						// A refresh that returns fewer than 10 items turns load-more off; for
						// example, 7 items disables it, while 10 or more leave it on.
						if (activity.dataList.size() < 10) {
							activity.pullDownListView.setMore(false);
						}
						activity.adapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}
}
