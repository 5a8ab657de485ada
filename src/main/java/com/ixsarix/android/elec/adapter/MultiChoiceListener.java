/*
 * Toggles one option of a multiple-choice question and writes the combined answer back through the
 * ExamOptionAdapter. A click flips the option icon between the unchecked and checked drawables and
 * records the flag in checkStates at this listener's position. It then rebuilds the answer from
 * all flags and stores it on the current entry of collectedSubjects. Finally it repaints the
 * container and answer area, white when an answer exists and with the blue selector when the
 * answer is empty, and asks the fragment's adapter to refresh.
 */
package com.ixsarix.android.elec.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

/**
 * 
 * 多选题选项被选中或取消的控制类
 */
@SuppressLint("NewApi")
class MultiChoiceListener implements OnClickListener {

	/**
	 * Index of the option this listener toggles, set through setPosition; it is 0 until then.
	 */
	private int position;
	final ExamOptionAdapter optionAdapter;

	MultiChoiceListener(ExamOptionAdapter optionAdapter) {
		this.optionAdapter = optionAdapter;
	}

	@Override
	public void onClick(View v) {

		// The unchecked state is detected by comparing constant states with the radiobutton
		// drawable. Any other background counts as checked and is cleared.
		optionAdapter.firstIcon = (ImageView) v.findViewById(R.id.choice_correct_icon);
		// 如果是没选中状态的话
		if (optionAdapter.firstIcon.getBackground().getCurrent().getConstantState() == optionAdapter.context.getResources()
				.getDrawable(R.drawable.radiobutton).getConstantState()) {
			// 选中
			optionAdapter.firstIcon.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.radiobutton_clicked));
			optionAdapter.checkStates.set(position, true);
		} else {
			// 需要取消选择
			optionAdapter.firstIcon.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.radiobutton));
			optionAdapter.checkStates.set(position, false);

		}

		// 更改模型中的用户答案
		optionAdapter.activity.collectedSubjects.get(optionAdapter.position).setUserAnswer(buildAnswer());

		// The stored answer decides the background, not the click itself: unchecking the last
		// checked option empties the answer and restores the blue selector.
		if (optionAdapter.container != null && !StringUtils.isEmpty(optionAdapter.activity.collectedSubjects.get(optionAdapter.position).getUserAnswer())) {

			// 已作答，白色背景
			optionAdapter.container.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.bg_custom_white));

		} else if (optionAdapter.container != null && StringUtils.isEmpty(optionAdapter.activity.collectedSubjects.get(optionAdapter.position).getUserAnswer())) {
			// 未作答，默认色
			optionAdapter.container.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.button_blue_selector));

		}

		if (optionAdapter.answerLayout != null && !StringUtils.isEmpty(optionAdapter.activity.collectedSubjects.get(optionAdapter.position).getUserAnswer())) {
			// 已作答，设置白色背景
			optionAdapter.answerLayout.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.bg_custom_white));

		} else if (optionAdapter.answerLayout != null && StringUtils.isEmpty(optionAdapter.activity.collectedSubjects.get(optionAdapter.position).getUserAnswer())) {
			// 未作答，设置默认背景
			optionAdapter.answerLayout.setBackgroundDrawable(optionAdapter.context.getResources().getDrawable(R.drawable.button_blue_selector));

		}
		// Makes the fragment's list adapter rebind after the model has changed.
		optionAdapter.fragment.adapter.notifyDataSetChanged();
	}

	/**
	 * 构建答案字符串
	 */
	private String buildAnswer() {

		String result = "";
		// Walks the options in index order, so the letters follow option order, not click order.
		// checkStates needs an entry for every option index.
		for (int i = 0; i < optionAdapter.options.length; i++) {
			if (optionAdapter.checkStates.get(i)) {
				// Takes the first character of each option text as its letter, so every option
				// text must be non-empty.
				result = result.concat(optionAdapter.options[i].substring(0, 1)).concat("、");
			}
		}
		if (!StringUtils.isEmpty(result)) {
			// 将最后的“、”剪切掉
			result = result.substring(0, result.length() - 1);
		}

		// The stored answer is the bare letters. Example: flags true, false, true over options A,
		// B, C give "A、C" after the trim and "AC" here.
		result = result.replaceAll("、", "");
		return result;
	}

	/**
	 * Must be called with the option index before the listener can receive clicks.
	 */
	public void setPosition(int pos) {
		this.position = pos;
	}
}
