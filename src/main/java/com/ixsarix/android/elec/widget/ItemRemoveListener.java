package com.ixsarix.android.elec.widget;

/**
 * DraggableListView中条目被横向拖出列表（删除）。
 */
public interface ItemRemoveListener {

	void onItemRemove(int index);
}
