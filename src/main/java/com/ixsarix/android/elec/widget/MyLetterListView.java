package com.ixsarix.android.elec.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 城市列表右侧的字母索引条。
 */
public class MyLetterListView extends LetterBarView {

	private static final String[] LETTERS = { "定位", "最近", "热门", "全部", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private LetterSelectListener listener;

	public MyLetterListView(Context context) {
		this(context, null);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle, LETTERS);
	}

	public void setOnTouchingLetterChangedListener(LetterSelectListener listener) {
		this.listener = listener;
	}

	@Override
	void onLetter(String letter) {
		if (listener != null) {
			listener.onLetterSelected(letter);
		}
	}
}
