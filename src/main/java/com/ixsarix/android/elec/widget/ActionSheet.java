package com.ixsarix.android.elec.widget;

import android.content.Context;

/**
 * 底部选项菜单，回调OnSheetItemClickListener（index从0开始）。
 */
public class ActionSheet extends ActionSheetDialog {

	public ActionSheet(Context context) {
		super(context);
	}

	public void addSheetItems(String... items) {
		setItems(items);
	}

	public void setOnItemClickListener(final OnSheetItemClickListener listener) {
		setOnItemClickListener(new ActionSheetListener() {
			@Override
			public void onItemClick(int index) {
				listener.onSheetItemClick(index);
			}
		});
	}
}
