/*
 * Caches the number label, tap row and progress circle of one question row; the adapter reference
 * is stored but not read here.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ExamSubjectViewHolder {
	final ExamSubjectAdapter adapter;

	ExamSubjectViewHolder(ExamSubjectAdapter adapter) {
		this.adapter = adapter;
	}

	TextView numberView;
	LinearLayout answerRow;
	LinearLayout optionRow;
}
