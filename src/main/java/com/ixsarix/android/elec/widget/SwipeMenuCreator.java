package com.ixsarix.android.elec.widget;

/**
 * 为SwipeMenuListView的每一行创建侧滑菜单。
 */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
