package com.ixsarix.android.elec.widget;

/**
 * 侧滑菜单创建器（即SwipeMenuCreator）。
 */
public interface MenuCreator extends SwipeMenuCreator {
}
