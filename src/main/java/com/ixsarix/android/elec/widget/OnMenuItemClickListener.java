package com.ixsarix.android.elec.widget;

/**
 * SwipeMenuListView侧滑菜单点击：position为列表行，index为菜单项。
 */
public interface OnMenuItemClickListener {

	void onMenuItemClick(int position, SwipeMenu menu, int index);
}
