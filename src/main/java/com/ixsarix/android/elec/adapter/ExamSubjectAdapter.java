/*
 * Shows one numbered progress circle per exam question and, when a row is tapped, loads that
 * question into the stem, number and option views of the hosting activity. When a row is first
 * inflated, the adapter looks up those shared activity views and keeps them in its fields. The
 * click listener reads those fields and stores the option adapter it builds in them. Circle
 * backgrounds show whether each question has a saved user answer.
 */
package com.ixsarix.android.elec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.ExamFragmentMainActivity;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ExampleSubject;

import java.util.List;

public class ExamSubjectAdapter extends BaseAdapter {

	private List<ExampleSubject> subjects;
	Context context;
	/**
	 * Replaced by the click listener with a new option adapter for whichever question was tapped
	 * last.
	 */
	ExamOptionAdapter optionAdapter;

	private int layoutId;
	ExamFragmentMainActivity activity;
	LinearLayout answerLayout;

	TextView numberLabel;
	TextView stemView;
	ListView optionList;

	public ExamSubjectAdapter(List<ExampleSubject> subjects, Context context, int layoutId) {
		this.subjects = subjects;
		this.context = context;
		this.layoutId = layoutId;
		// The cast throws unless the context is the exam activity, whose views the adapter looks
		// up later.
		this.activity = (ExamFragmentMainActivity) this.context;
	}

	@Override
	public int getCount() {

		return subjects == null ? 0 : subjects.size();
	}

	/**
	 * Returns the position itself, not the question.
	 */
	@Override
	public Object getItem(int index) {

		return index;
	}

	@Override
	public long getItemId(int index) {

		return index;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings({ "deprecation", "static-access" })
	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		ExamSubjectViewHolder examSubjectViewHolder;
		if (view == null) {
			examSubjectViewHolder = new ExamSubjectViewHolder(this);
			view = LayoutInflater.from(context).inflate(layoutId, null);
			examSubjectViewHolder.numberView = (TextView) view.findViewById(R.id.exam_process_number);
			examSubjectViewHolder.answerRow = (LinearLayout) view.findViewById(R.id.exam_answer_row);
			examSubjectViewHolder.optionRow = (LinearLayout) view.findViewById(R.id.exam_process_row);

			// These lookups search the activity's view tree rather than the row. They run again
			// for every newly inflated row and find the same shared views each time.
			numberLabel = (TextView) activity.findViewById(R.id.exam_subject_numer);
			stemView = (TextView) activity.findViewById(R.id.exam_subject_stem);
			optionList = (ListView) activity.findViewById(R.id.exam_option_list);
			answerLayout = (LinearLayout) activity.findViewById(R.id.exam_tip_rows);
			view.setTag(examSubjectViewHolder);
		} else {
			examSubjectViewHolder = (ExamSubjectViewHolder) view.getTag();
		}
		ExampleSubject subject = subjects.get(index);
		// Numbers are one-based for display, so position 0 shows "1".
		examSubjectViewHolder.numberView.setText(String.valueOf(index + 1));
		ExamSubjectClickListener examSubjectClickListener = new ExamSubjectClickListener(this);
		examSubjectClickListener.setSubject(subject);
		examSubjectClickListener.setPosition(index);
		examSubjectViewHolder.answerRow.setOnClickListener(examSubjectClickListener);

		// An empty saved answer gets the unanswered circle, anything else the answered one.
		if (StringUtils.isEmpty(subject.getUserAnswer())) {
			examSubjectViewHolder.optionRow.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.process_circle_noanswer));
		} else {
			examSubjectViewHolder.optionRow.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.process_circle_answered));
		}

		return view;
	}
}
