package com.ixsarix.android.elec.widget;

/**
 * BankLetterListView上触摸到的字母。
 */
public interface TextChangeListener {

	void onTextChanged(String letter);
}
