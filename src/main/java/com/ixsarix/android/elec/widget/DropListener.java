package com.ixsarix.android.elec.widget;

/**
 * DraggableListView拖动结束：条目从from移到to。
 */
public interface DropListener {

	void onItemMove(int from, int to);
}
