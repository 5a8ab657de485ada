/*
 * Binds chapters to expandable rows, each with a name, an arrow button and a nested list of the
 * chapter's interactive items. Each chapter's choose flag decides the arrow and whether the nested
 * list is shown. Tapping the row calls a listener that flips the flag and updates the arrow and
 * list directly, without notifyDataSetChanged. Each bind creates a new nested adapter and a new
 * listener for the chapter at that position.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Interactive;
import com.ixsarix.android.elec.domain.InteractiveChapter;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;

public class InteractiveChapterAdapter extends BaseAdapter {
	List<InteractiveChapter> chapters;
	Context context;
	int layoutId;

	public InteractiveChapterAdapter(List<InteractiveChapter> chapters, Context context, int layoutId) {
		super();
		this.chapters = chapters;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return chapters == null ? 0 : chapters.size();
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
	public View getView(int index, View view, ViewGroup viewGroup) {
		ChapterViewHolder chapterViewHolder;
		if (view == null) {
			chapterViewHolder = new ChapterViewHolder();
			view = LayoutInflater.from(context).inflate(layoutId, null);
			
			chapterViewHolder.chooseButton = (ImageButton) view.findViewById(R.id.choose_button);
			chapterViewHolder.chapterName = (TextView) view.findViewById(R.id.chapter_name);
			chapterViewHolder.subList = (HeighListView) view.findViewById(R.id.sub_list);
			chapterViewHolder.chapterRow = (RelativeLayout) view.findViewById(R.id.chapter_row);
			view.setTag(chapterViewHolder);
		} else {
			chapterViewHolder = (ChapterViewHolder) view.getTag();
		}
		InteractiveChapter chapter = chapters.get(index);
		chapterViewHolder.chapterName.setText(chapter.getChapterName());
		// An expanded chapter gets the down arrow, and its list is made visible only if it has
		// items; a collapsed chapter gets the right arrow and a hidden list.
		if (chapter.isChoose()) {
			chapterViewHolder.chooseButton.setBackgroundResource(R.drawable.arrow_bottom_default);
			if (chapter.getvList() != null && chapter.getvList().size() > 0) {
				chapterViewHolder.subList.setVisibility(View.VISIBLE);
			}
		}else{
			chapterViewHolder.chooseButton.setBackgroundResource(R.drawable.arrow_right_default);
			chapterViewHolder.subList.setVisibility(View.GONE);
		}
		
		List<Interactive> list = chapter.getvList();
		// A null item list still binds, because the nested adapter counts a null list as zero
		// rows.
		InteractiveAdapter interactiveAdapter = new InteractiveAdapter(list, context, R.layout.interactive_info);
		
		// The button, list and chapter are all set before the listener is attached, since its
		// onClick uses all three.
		ChapterClickListener chapterClickListener = new ChapterClickListener(this);
		chapterClickListener.setChapterButton(chapterViewHolder.chooseButton);
		chapterClickListener.setChapterList(chapterViewHolder.subList);
		chapterClickListener.setChapter(chapter);
		chapterViewHolder.chapterRow.setOnClickListener(chapterClickListener);
		chapterViewHolder.subList.setAdapter(interactiveAdapter);
		return view;
	}
}
