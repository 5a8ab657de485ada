/*
 * Builds an expandable list of video chapters in which each row shows a chapter title, a toggle
 * button and a nested video list fed by its own ViedoListAdapter. The chapter's choose flag is the
 * shared state. getView reads it to pick the button background and the nested list's visibility.
 * ChapterClickListener2, attached to the row container, flips the flag on tap and updates the same
 * views directly. The chapter's position is passed into the nested adapter, which later forwards
 * it to the player screen.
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
import com.ixsarix.android.elec.domain.Viedo;
import com.ixsarix.android.elec.domain.ViedoChapter;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;

public class ChapterAdapter extends BaseAdapter {

	List<ViedoChapter> chapters;
	Context context;
	int layoutId;
	
	public ChapterAdapter(List<ViedoChapter> chapters, Context context,
			int layoutId) {
		super();
		this.chapters = chapters;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		// A null chapter list yields zero rows rather than an exception.
		return chapters == null ? 0 : chapters.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChapterHolder ch = null;
		if (convertView == null) {
			ch = new ChapterHolder();
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			ch.button = (ImageButton) convertView.findViewById(R.id.chapter_button);
			ch.titleView = (TextView) convertView.findViewById(R.id.chapter_name);
			ch.viedoList = (HeighListView) convertView.findViewById(R.id.viedo_list);
			ch.container = (RelativeLayout) convertView.findViewById(R.id.chapter_container);
			convertView.setTag(ch);
		} else {
			ch = (ChapterHolder) convertView.getTag();
		}
		ViedoChapter chapter = chapters.get(position);
		ch.titleView.setText(chapter.getChapterName());
		if (chapter.isChoose()) {
			ch.button.setBackgroundResource(R.drawable.chapter_up_bg);
			// The nested list is only shown when the chapter has at least one video; a null or
			// empty list leaves its visibility as it was.
			if (chapter.getvList() != null && chapter.getvList().size() > 0) {
				ch.viedoList.setVisibility(View.VISIBLE);
			}
		} else {
			ch.button.setBackgroundResource(R.drawable.chapter_down_bg);
			ch.viedoList.setVisibility(View.GONE);
		}
		List<Viedo> list = chapter.getvList();
		// A new nested adapter and click listener are made on every bind, so a recycled row never
		// keeps the previous chapter's videos or toggle target.
		ViedoListAdapter viedoAdapter = new ViedoListAdapter(list, context,R.layout.viedo_list_item,position);
		ChapterClickListener2 clickListener = new ChapterClickListener2(this);
		clickListener.setButton(ch.button);
		clickListener.setChapterList(ch.viedoList);
		clickListener.setChapter(chapter);
		ch.container.setOnClickListener(clickListener);
		ch.viedoList.setAdapter(viedoAdapter);
		return convertView;
	}

	
}
