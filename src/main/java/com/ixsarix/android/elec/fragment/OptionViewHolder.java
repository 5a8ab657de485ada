/*
 * Caches the views of one answer-option row, so binding needs no repeated view lookups.
 */
package com.ixsarix.android.elec.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OptionViewHolder {
	LinearLayout container;
	ImageView checkBox;
	TextView label;
	ImageView imageButton;
	final AnswerOptionAdapter answerOptionAdapter;

	OptionViewHolder(AnswerOptionAdapter answerOptionAdapter) {
		this.answerOptionAdapter = answerOptionAdapter;
	}
}
