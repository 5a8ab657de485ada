package com.ixsarix.android.elec.expandtools;

import android.view.View;

/**
 * PinnedHeaderExpandableListView的悬停组头：创建组头视图，并按当前顶部的组更新它。
 */
public interface OnHeaderUpdateListener {

	View createGroupHeader();

	void updateHeader(View headerView, int firstGroupPos);
}
