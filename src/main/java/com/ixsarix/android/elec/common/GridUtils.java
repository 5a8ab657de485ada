package com.ixsarix.android.elec.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class GridUtils {

	/**
	 * 设置网格的列数与间距，并按行数计算网格的高度（网格在滚动视图中完整显示）
	 */
	public static void setupGrid(GridView gridView, int numColumns,
			int spacingPx) {
		gridView.setNumColumns(numColumns);
		gridView.setHorizontalSpacing(spacingPx);
		gridView.setVerticalSpacing(spacingPx);
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		int rows = 0;
		for (int i = 0; i < adapter.getCount(); i += numColumns) {
			// 每行取第一项的高度
			View item = adapter.getView(i, null, gridView);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
			rows++;
		}
		// 网格的总高度 = 各行高度 + 行间距
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = totalHeight + spacingPx * Math.max(0, rows - 1);
		gridView.setLayoutParams(params);
	}
}
