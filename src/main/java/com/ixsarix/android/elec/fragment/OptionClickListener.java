/*
 * Handles a tap on a single-choice option row. It ticks only the tapped option across all rows,
 * stores its letter as the user answer, and reveals the correct answer with any remark. When the
 * choice is wrong, it marks the tapped option as wrong and records the question's id and number in
 * the fragment's tempAnswer.
 */
package com.ixsarix.android.elec.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

@SuppressLint("NewApi")
class OptionClickListener implements View.OnClickListener {
	final AnswerOptionAdapter answerOptionAdapter;
	private int selectedIndex;
	private String[] options;

	OptionClickListener(AnswerOptionAdapter answerOptionAdapter) {
		super();
		this.answerOptionAdapter = answerOptionAdapter;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setOptions(String[] options) {
		this.options = options;
	}

	@Override
	public void onClick(View v) {

		answerOptionAdapter.fragment.activity3.subjectIndex = 0;
		// Every index in the holders cache must be filled, or holder is null here.
		for (int i = 0; i < options.length; i++) {
			OptionViewHolder holder = answerOptionAdapter.holders
					.get(i);
			holder.checkBox
					.setBackgroundResource((selectedIndex == i ? R.drawable.checkboxon
							: R.drawable.checkboxoff));
		}
		answerOptionAdapter.selectedText = (TextView) v
				.findViewById(R.id.txtOptionLabel);
		// The user answer is the first character of the tapped row's label, the same letter
		// convention the adapter uses.
		answerOptionAdapter.testData
				.setUserAnswer(answerOptionAdapter.selectedText
						.getText().toString().substring(0, 1));

		answerOptionAdapter.fragment.answerButton
				.setVisibility(View.VISIBLE);
		answerOptionAdapter.fragment.answerText
				.setVisibility(View.VISIBLE);
		if (!StringUtils.isEmpty(
				answerOptionAdapter.testData.getRemark())) {
			answerOptionAdapter.fragment.remarkText
					.setText(answerOptionAdapter.testData.getRemark());
			answerOptionAdapter.fragment.answerLayout
					.setVisibility(View.VISIBLE);
		}
		// tempAnswer is cleared first so that a correct choice leaves it empty.
		answerOptionAdapter.fragment.tempAnswer = "";
		answerOptionAdapter.fragment.answerButton.setText("正确答案:");
		answerOptionAdapter.fragment.answerText
				.setText(answerOptionAdapter.testData.getTestAnswer());
		answerOptionAdapter.fragment.answerButton
				.setGravity(Gravity.LEFT);
		answerOptionAdapter.fragment.answerButton
				.setTextColor(Color.BLACK);
		answerOptionAdapter.fragment.answerButton
				.setBackgroundResource(R.color.answer_color_back);

		// For example, test answer "B" and a tap on C gives user answer "C", which does not equal
		// "B", so the wrong-answer path runs.
		if (!answerOptionAdapter.testData.getTestAnswer().equals(
				answerOptionAdapter.testData.getUserAnswer())
				&& answerOptionAdapter.testData.getUserAnswer() != null) {
			for (int i = 0; i < options.length; i++) {
				if (selectedIndex == i) {
					OptionViewHolder holder = answerOptionAdapter.holders
							.get(i);
					holder.checkBox
							.setBackgroundDrawable(answerOptionAdapter.context
									.getResources().getDrawable(
											R.drawable.chekcboxon_wrong));
				}
			}
			// tempAnswer becomes the test id and test number joined by a comma; for example, id
			// "17" and number "3" give "17,3".
			answerOptionAdapter.fragment.tempAnswer = answerOptionAdapter.testData
					.getTestId().concat(",");
			answerOptionAdapter.fragment.tempAnswer = answerOptionAdapter.fragment.tempAnswer
					.concat(answerOptionAdapter.testData.getTestNo());
		}
	}

}
