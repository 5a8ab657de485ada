/*
 * Records a single-choice answer when an option row is clicked. It whitens the container and the
 * answer area, then moves the checked icon from the option kept in the adapter's lastCorrectIcon
 * to this one. The first character of the option title becomes the answer. That answer is stored
 * in subjects when the activity's subjectKind is "1", otherwise in markedSubjects, at the
 * adapter's current position.
 */
package com.ixsarix.android.elec.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

@SuppressLint("NewApi")
class SingleChoiceListener implements OnClickListener {

	/** 被选中的选项 */
	private String selectedAnswer;
	final ExamOptionAdapter optionAdapter;

	SingleChoiceListener(ExamOptionAdapter optionAdapter) {
		this.optionAdapter = optionAdapter;
	}

	// 选项被选中时，反馈给模型
	@Override
	public void onClick(View v) {
		// With no container, the fragment's list is refreshed instead of painting a background.
		if (optionAdapter.container != null) {
			// 设置小菜单为白色
			optionAdapter.container.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.bg_custom_white));
		} else {
			optionAdapter.fragment.adapter.notifyDataSetChanged();
		}
		// 设置答案区回复原有背景色
		optionAdapter.answerLayout.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.bg_custom_white));

		// 去掉上一个选中的选项图片选中效果
		if (optionAdapter.lastCorrectIcon != null) {
			optionAdapter.lastCorrectIcon.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.radiobutton));
		}

		// 当前选项
		optionAdapter.firstIcon = (ImageView) v.findViewById(R.id.choice_correct_icon);
		// 设置选中效果
		optionAdapter.firstIcon.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.radiobutton_clicked));
		// Remembered so the next click on another option can clear this icon.
		optionAdapter.lastCorrectIcon = optionAdapter.firstIcon;
		optionAdapter.stemView = (TextView) v.findViewById(R.id.choice_title);

		// Example: a title "B. Ohm" yields "B", so the title must be non-empty.
		selectedAnswer = optionAdapter.stemView.getText().toString().substring(0, 1);

		// equals is called on subjectKind, so it must be non-null.
		if (optionAdapter.activity.subjectKind.equals("1")) {
			// 单项选择题
			optionAdapter.activity.subjects.get(optionAdapter.position).setUserAnswer(selectedAnswer);
		} else {
			optionAdapter.activity.markedSubjects.get(optionAdapter.position).setUserAnswer(selectedAnswer);
		}

	}

}
