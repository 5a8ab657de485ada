package com.ixsarix.android.elec.widget;

/**
 * ActionSheetDialog条目点击，index从0开始（不含取消按钮）。
 */
public interface ActionSheetListener {

	void onItemClick(int index);
}
