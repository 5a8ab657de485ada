/*
 * Moves the discount list on to the next page number and asks the activity to load that page.
 */
package com.ixsarix.android.elec.activity;

class DiscountListLoadMoreTask implements Runnable {
	private final DiscountListActivity activity;

	DiscountListLoadMoreTask(DiscountListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageIndex++;// 多载入的一页
		activity.loadNextPage();
	}
}
