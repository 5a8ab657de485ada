package com.ixsarix.android.elec.widget;

/**
 * ActionSheet条目点击，index从0开始（不含取消按钮）。
 */
public interface OnSheetItemClickListener {

	void onSheetItemClick(int index);
}
