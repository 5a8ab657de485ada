/*
 * Renders the answer options of one exam question as list rows. Each row has a label, a check
 * image, an optional option picture and a click listener. The first character of each option
 * string is its flag, and that flag is matched against the question's stored user answer to choose
 * the check drawable. When the activity's subjectKind is "2", rows act as multi-select checkboxes.
 * Otherwise a chosen row is drawn as right or wrong, depending on whether the test answer contains
 * the user answer.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Context;
import android.util.SparseArray;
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

public class AnswerOptionAdapter extends BaseAdapter {
	final ExampleSubjectFragment fragment;
	String[] options;
	Context context;
	private int layoutId;
	SparseArray<OptionViewHolder> holders = new SparseArray<OptionViewHolder>();
	private ExampleSubjectFragment objTestHomeFragment;
	ExampleSubject testData;
	TextView selectedText;
	/**
	 * One entry per option, sized from options.length in the constructor and filled in by getView
	 * as rows are first laid out.
	 */
	boolean[] checked;

	public AnswerOptionAdapter(ExampleSubjectFragment fragment,
			String[] options, Context context, int layoutId,
			ExampleSubjectFragment objTestHomeFragment, ExampleSubject testData) {
		super();
		this.fragment = fragment;
		this.options = options;
		this.context = context;
		this.layoutId = layoutId;
		this.objTestHomeFragment = objTestHomeFragment;
		this.testData = testData;
		// options must be non-null here, even though getCount tolerates null.
		this.checked = new boolean[options.length];
		// The context must be an ExamFragmentMainActivity, or this cast throws ClassCastException.
		this.activity = (ExamFragmentMainActivity) context;
	}

	@Override
	public int getCount() {
		return (this.options == null ? 0 : this.options.length);
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	ImageView checkImage;
	private ExamFragmentMainActivity activity;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder = null;

		String option = options[position];
		// The flag is the option's first character, so "B. Ohm" gives "B". An empty option leaves
		// it as "".
		String optionFlag = "";
		if (!StringUtils.isEmpty(option)) {
			optionFlag = option.substring(0, 1);
		}

		if (convertView == null) {
			holder = new OptionViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			holder.label = (TextView) convertView
					.findViewById(R.id.txtOptionLabel);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll);
			holder.checkBox = (ImageView) convertView
					.findViewById(R.id.imgCheckBox);
			holder.imageButton = (ImageView) convertView
					.findViewById(R.id.imageButton);
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}
		// In multi-select mode a row is on when its flag appears anywhere in the user answer. For
		// example, a user answer of "AC" turns on rows A and C.
		if (activity.subjectKind.equals("2")) {
			if ((!StringUtils.isEmpty(testData.getUserAnswer()))) {
				if ((testData.getUserAnswer().indexOf(optionFlag) != -1)) {
					holder.checkBox.setBackgroundDrawable(context
							.getResources().getDrawable(
									R.drawable.checkboxon));
				} else {
					holder.checkBox.setBackgroundDrawable(context
							.getResources().getDrawable(
									R.drawable.checkboxoff));
				}
			} else {
				holder.checkBox.setBackgroundDrawable(context
						.getResources().getDrawable(R.drawable.checkboxoff));
			}
		} else {
			// In other modes a selected row is drawn as correct only if the test answer contains
			// the whole user answer. With test answer "B", a user answer of "B" shows checkboxon,
			// while "C" shows chekcboxon_wrong.
			if ((!StringUtils.isEmpty(testData.getUserAnswer()))) {
				if ((testData.getUserAnswer().indexOf(optionFlag) != -1)) {
					if (testData.getTestAnswer().indexOf(
							testData.getUserAnswer()) != -1) {
						holder.checkBox.setBackgroundDrawable(context
								.getResources().getDrawable(
										R.drawable.checkboxon));
					} else {
						holder.checkBox.setBackgroundDrawable(context
								.getResources().getDrawable(
										R.drawable.chekcboxon_wrong));
					}

				} else {
					holder.checkBox.setBackgroundDrawable(context
							.getResources().getDrawable(
									R.drawable.checkboxoff));
				}
			} else {
				holder.checkBox.setBackgroundDrawable(context
						.getResources().getDrawable(R.drawable.checkboxoff));
			}
		}
		holder.label.setText(option);

		// A new listener is built on every bind so that a recycled row carries its current
		// position.
		if (activity.subjectKind.equals("2")) {
			CheckClickListener listener = new CheckClickListener(this);
			listener.setIndex(position);
			holder.container.setOnClickListener(listener);
		} else {
			OptionClickListener listener = new OptionClickListener(this);
			listener.setSelectedIndex(position);
			listener.setOptions(options);
			holder.container.setOnClickListener(listener);
		}

		// The child count equals position while rows are being added in order during the first
		// layout pass. Only then is the holder stored and the initial checked flag derived from
		// the user answer.
		if (parent.getChildCount() == position) {
			holders.put(position, holder);
			String cmd = testData.getUserAnswer() != null ? testData
					.getUserAnswer() : "";
			boolean isChecked = cmd.contains(options[position].substring(0, 1));
			checked[position] = isChecked;

		}

		if (parent.getChildCount() == position) {

			if (holder.imageButton != null) {
				// The option picture's URL is looked up by flag, loaded into the row and handed to
				// the click listener.
				String imgUrl = testData.getTestOptionsImg().get(optionFlag);
				ImageLoader.loadImage(context, imgUrl, holder.imageButton);

				holder.imageButton.setOnClickListener(new ImageClickListener(
						this, imgUrl));
			}
		}

		return convertView;
	}
}
