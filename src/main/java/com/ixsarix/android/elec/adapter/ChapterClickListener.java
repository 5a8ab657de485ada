/*
 * Toggles a chapter row between expanded and collapsed, changing the chapter's choose flag, the
 * arrow icon and the visibility of its nested list together. The adapter calls all three setters
 * before attaching the listener, and onClick needs all three set.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.InteractiveChapter;
import com.ixsarix.android.elec.widget.HeighListView;

class ChapterClickListener implements View.OnClickListener {
	final InteractiveChapterAdapter adapter;
	private ImageButton chapterButton;
	private InteractiveChapter chapter;
	private HeighListView chapterList;

	ChapterClickListener(InteractiveChapterAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void setChapterButton(ImageButton chapterButton) {
		this.chapterButton = chapterButton;
	}

	public void setChapter(InteractiveChapter chapter) {
		this.chapter = chapter;
	}

	public void setChapterList(HeighListView chapterList) {
		this.chapterList = chapterList;
	}

	@Override
	public void onClick(View view) {
		if (chapter.isChoose()) {
			chapter.setChoose(false);
			chapterButton.setBackgroundResource(R.drawable.arrow_right_default);
			chapterList.setVisibility(View.GONE);
		} else {
			chapter.setChoose(true);
			chapterButton.setBackgroundResource(R.drawable.arrow_bottom_default);
			// Expanding shows the nested list only when the chapter has at least one item, so an
			// empty chapter turns its arrow down but its list is not made visible; collapsing
			// always hides the list.
			if (chapter.getvList() != null && chapter.getvList().size() > 0) {
				chapterList.setVisibility(View.VISIBLE);
			}

		}
	}
}
