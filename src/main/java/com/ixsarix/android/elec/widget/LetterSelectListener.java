package com.ixsarix.android.elec.widget;

/**
 * MyLetterListView上触摸到的字母。
 */
public interface LetterSelectListener {

	void onLetterSelected(String letter);
}
