/*
 * Holds the tab TextView of a recycled row, stored in the row's tag by SkillTrainAdapter.
 */
package com.ixsarix.android.elec.activity;

import android.widget.TextView;

class SkillTrainViewHolder {

	final SkillTrainActivity activity;
	TextView textView;

	SkillTrainViewHolder(SkillTrainActivity activity) {
		this.activity = activity;
	}

}
