package com.ixsarix.android.elec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中的ListView：按全部内容的高度测量，不自己滚动。
 */
public class HeighListView extends ListView {

	public HeighListView(Context context) {
		super(context);
	}

	public HeighListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeighListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
