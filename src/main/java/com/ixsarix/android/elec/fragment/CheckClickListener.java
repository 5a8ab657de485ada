/*
 * Handles a tap on a multi-choice option row. It flips the row's checkbox image between on and
 * off, records the new state in the adapter's checked array, and then rebuilds the user answer
 * from all checked flags.
 */
package com.ixsarix.android.elec.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ixsarix.android.elec.R;

@SuppressLint("NewApi")
class CheckClickListener implements View.OnClickListener {
	final AnswerOptionAdapter answerOptionAdapter;
	private int index;

	CheckClickListener(AnswerOptionAdapter answerOptionAdapter) {
		super();
		this.answerOptionAdapter = answerOptionAdapter;
	}

	/**
	 * Joins the letters of all checked options in option order; for example, checked [true, false,
	 * true] over options A, B, C gives "AC", and no checks give "".
	 */
	private String getCheckedAnswers() {
		String options = "";
		for (int i = 0; i < answerOptionAdapter.options.length; i++) {
			if (answerOptionAdapter.checked[i]) {
				options += (answerOptionAdapter.options[i]
						.substring(0, 1));
			}
		}

		return options;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public void onClick(View v) {

		answerOptionAdapter.fragment.activity3.subjectIndex = 0;
		answerOptionAdapter.checkImage = (ImageView) v
				.findViewById(R.id.imgCheckBox);
		// The on/off state is read from the drawable itself. The constant state of the current
		// background is compared with a fresh checkboxoff drawable, so any other image counts as
		// ticked.
		Drawable one = answerOptionAdapter.checkImage.getBackground()
				.getCurrent();
		Drawable two = answerOptionAdapter.context.getResources()
				.getDrawable(R.drawable.checkboxoff);
		// 当前为未选中图标时切换为选中，否则取消选中
		if (one.getConstantState() == two.getConstantState()) {
			answerOptionAdapter.checkImage
					.setBackgroundDrawable(answerOptionAdapter.context
							.getResources().getDrawable(
									R.drawable.checkboxon));
			answerOptionAdapter.checked[index] = true;
		} else {
			answerOptionAdapter.checkImage
					.setBackgroundDrawable(answerOptionAdapter.context
							.getResources().getDrawable(
									R.drawable.checkboxoff));
			answerOptionAdapter.checked[index] = false;
		}

		// The answer is rebuilt from every flag rather than edited in place, so its letters stay
		// in option order whatever the order of taps.
		answerOptionAdapter.testData.setUserAnswer(getCheckedAnswers());
	}
}
