package com.ixsarix.android.elec.expandtools;

import android.view.MotionEvent;

/**
 * 列表是否已滚动到顶部。
 */
public interface TopPositionChecker {

	boolean isAtTop(MotionEvent evt);
}
