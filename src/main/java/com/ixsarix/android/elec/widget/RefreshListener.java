package com.ixsarix.android.elec.widget;

/**
 * PullDownListView的下拉刷新 / 加载更多回调。
 */
public interface RefreshListener {

	/** 下拉刷新 */
	void onRefresh();

	/** 加载更多 */
	void onLoadMore();
}
