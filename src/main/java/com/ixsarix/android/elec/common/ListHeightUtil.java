/*
 * Sets a ListView's layout height to the measured height of every adapter row plus the dividers
 * between them.
 */
package com.ixsarix.android.elec.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListHeightUtil {

	/**
	 * 计算listview的高度
	 */
	public static void setListViewHeight(ListView lv) {
		// 获取listview的adapter
		ListAdapter adapter = lv.getAdapter();
		// Without an adapter there is nothing to measure, and the layout is left as it is.
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {

			// listAdapter.getCount()返回数据项的数目
			View listItem = adapter.getView(i, null, lv);
			// 计算子项View 的宽高
			listItem.measure(0, 0);

			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		// ListView的总高度 = 所有子项的高度 + 各行之间的间隔
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		// Dividers sit only between rows, hence count minus one: three rows of 40 px with a 2 px
		// divider give 120 + 4 = 124.
		params.height = totalHeight + (lv.getDividerHeight() * (adapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		lv.setLayoutParams(params);
	}
}
