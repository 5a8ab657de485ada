package com.ixsarix.android.elec.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 银行列表右侧的字母索引条。
 */
public class BankLetterListView extends LetterBarView {

	private static final String[] LETTERS = { "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private TextChangeListener listener;

	public BankLetterListView(Context context) {
		this(context, null);
	}

	public BankLetterListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BankLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle, LETTERS);
	}

	public void setOnTouchingLetterChangedListener(TextChangeListener listener) {
		this.listener = listener;
	}

	@Override
	void onLetter(String letter) {
		if (listener != null) {
			listener.onTextChanged(letter);
		}
	}
}
