/*
 * Shows the answer options of one exam question, marking each option that occurs in the user's
 * saved answer and attaching a click handler chosen by the question kind. An option's key is its
 * first character; the code searches the answer string for it and uses it to look up the option's
 * image. Kind "2" uses the multi-choice listener and also records a check state on each bind;
 * other kinds use the single-choice listener. The constructor needs the context to be the exam
 * activity, and looks up the fragment tagged "fragmentName" from its fragment manager.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.ExamFragmentMainActivity;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ExampleSubject;
import com.ixsarix.android.elec.fragment.MockExaminationFragment;

import java.util.ArrayList;
import java.util.List;

public class ExamOptionAdapter extends BaseAdapter {

	/**
	 * Appended to only for kind "2", one entry per getView call in call order: true when that
	 * option's key is in the user's answer.
	 */
	List<Boolean> checkStates = new ArrayList<Boolean>();// 勾选状态数组

	public ExamOptionAdapter(String[] options, Context context, int layoutId, int position, LinearLayout container,
			ExampleSubject subject, String answerMode) {
		this.options = options;
		this.context = context;
		this.layoutId = layoutId;
		this.position = position;
		this.container = container;
		this.subject = subject;
		this.answerMode = answerMode;
		// The cast throws ClassCastException unless the context is the exam activity.
		activity = (ExamFragmentMainActivity) context;
		fragmentManager = activity.getSupportFragmentManager();
		// Looked up once here, so it is null if no fragment with that tag has been added by the
		// time the adapter is built.
		fragment = (MockExaminationFragment) fragmentManager.findFragmentByTag("fragmentName");
	}

	String[] options;
	Context context;
	private ExampleSubject subject;

	int position;
	private int layoutId;

	LinearLayout answerLayout;

	LinearLayout container;

	TextView stemView;

	ImageView firstIcon;
	/**
	 * Ends up pointing at the icon of the last bound option found in the user's answer.
	 */
	ImageView lastCorrectIcon;

	ExamFragmentMainActivity activity;
	private FragmentManager fragmentManager;
	MockExaminationFragment fragment;

	private String answerMode;

	@Override
	public int getCount() {
		return options == null ? 0 : options.length;
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		String option = options[index];
		ChoiceViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ChoiceViewHolder(this);
			view = LayoutInflater.from(context).inflate(layoutId, null);
			viewHolder.titleView = (TextView) view.findViewById(R.id.choice_title);
			viewHolder.container = (LinearLayout) view.findViewById(R.id.choice_row);
			viewHolder.imageA = (ImageView) view.findViewById(R.id.choice_correct_icon);
			viewHolder.imageB = (ImageView) view.findViewById(R.id.choice_picture);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ChoiceViewHolder) view.getTag();
		}

		answerLayout = (LinearLayout) activity.findViewById(R.id.exam_tip_rows);
		// For example, option "B. voltage" gives key "B"; with a user answer of "AB", indexOf
		// finds "B" and the row is marked answered.
		String optionString = "";
		if(!StringUtils.isEmpty(option)){
			optionString = option.substring(0, 1);
		}
		// Both branches mark the icon the same way; only kind "2" also appends to checkStates.
		if (activity.subjectKind.equals("2")) {
			if (StringUtils.isEmpty(subject.getUserAnswer())
					|| subject.getUserAnswer().indexOf(optionString) == -1) {
				viewHolder.imageA.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.check_default_noanswer));
				checkStates.add(false);
			} else {
				viewHolder.imageA
						.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.check_default_answer));
				lastCorrectIcon = viewHolder.imageA;
				checkStates.add(true);
			}
		} else {
			if (StringUtils.isEmpty(subject.getUserAnswer())
					|| subject.getUserAnswer().indexOf(optionString) == -1) {
				viewHolder.imageA.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.check_default_noanswer));
			} else {
				viewHolder.imageA.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.check_default_answer));
				lastCorrectIcon = viewHolder.imageA;
			}
		}
		viewHolder.titleView.setText(option);

		// 增加点击事件
		if (activity.subjectKind.equals("2")) {
			// Only the multi-choice listener needs the row position; both listeners get this
			// adapter so they can reach its shared state.
			MultiChoiceListener multiChoiceListener = new MultiChoiceListener(this);
			multiChoiceListener.setPosition(index);
			viewHolder.container.setOnClickListener(multiChoiceListener);
		} else {
			SingleChoiceListener singleChoiceListener = new SingleChoiceListener(this);
			viewHolder.container.setOnClickListener(singleChoiceListener);
		}

		// Only layouts that contain a picture view load an option image, fetched from the
		// subject's image map by the same key. Tapping the picture opens it in the image viewer.
		if (viewHolder.imageB != null) {
			String imageUrl = (String) subject.getTestOptionsImg().get(optionString);
			ImageLoader.loadImage(context, imageUrl, viewHolder.imageB);
			viewHolder.imageB.setOnClickListener(new ImageClickListener(this, imageUrl));
		}
		return view;
	}
}
