/*
 * Restarts the discount list: it empties the current items if there are any, resets to page 1 and
 * reloads the list through the activity.
 */
package com.ixsarix.android.elec.activity;

class DiscountListRefreshTask implements Runnable {
	private final DiscountListActivity activity;

	DiscountListRefreshTask(DiscountListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.discountList != null) {
			activity.discountList.clear();
		}
		activity.pageIndex = 1;// 清空后从第一页加载
		activity.refreshList();
	}
}
