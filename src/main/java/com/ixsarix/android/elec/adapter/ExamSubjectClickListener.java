/*
 * Loads the tapped question into the exam screen. It sets the answer panel background by answered
 * state and writes the one-based number and the stem. It then splits the option text into an array
 * and installs a new option adapter on the shared option list. It uses the activity and the views
 * that the subject adapter looked up during getView.
 */
package com.ixsarix.android.elec.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ExampleSubject;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
class ExamSubjectClickListener implements View.OnClickListener {
	final ExamSubjectAdapter adapter;
	private ExampleSubject subject;
	private int position;

	ExamSubjectClickListener(ExamSubjectAdapter adapter) {
		this.adapter = adapter;
	}
	public void setPosition(int position) {
		this.position = position;
	}

	public void setSubject(ExampleSubject subject) {
		this.subject = subject;
	}

	@Override
	public void onClick(View view) {
		if (StringUtils.isEmpty(subject.getUserAnswer())) {
			adapter.answerLayout.setBackgroundDrawable(adapter.context.getResources().getDrawable(
					R.drawable.process_circle_noanswer));
		} else {
			adapter.answerLayout
					.setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.process_circle_answered));
		}

		// The tapped row's progress circle is handed to the option adapter as its container.
		LinearLayout rowLayout = (LinearLayout) view.findViewById(R.id.exam_process_row);

		adapter.numberLabel.setText(String.valueOf(position + 1));
		adapter.stemView.setText(subject.getTestStem());

		String[] optionArr = StringUtils.split(subject.getTestOptions());
		// The option adapter is rebuilt on every tap so that it binds to this question's subject
		// and position.
		adapter.optionAdapter = new ExamOptionAdapter(optionArr, adapter.activity, R.layout.choice_info, position,
				rowLayout, subject,"adapter");
		adapter.optionList.setAdapter(adapter.optionAdapter);
	}
}
