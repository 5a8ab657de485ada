/*
 * Toggles one chapter open or closed on tap. It flips the chapter's choose flag and restyles the
 * button and nested video list directly, so the row updates without waiting for a rebind;
 * ChapterAdapter.getView applies the same rules from the flag on later binds. setChapter,
 * setButton and setChapterList must all be called before the first click.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ViedoChapter;
import com.ixsarix.android.elec.widget.HeighListView;

class ChapterClickListener2 implements View.OnClickListener {
	
	final ChapterAdapter owner;
	private ImageButton button;
	private HeighListView chapterList;
	private ViedoChapter chapter;
	
	ChapterClickListener2(ChapterAdapter owner){
		this.owner=owner;
	}

	public void setButton(ImageButton button) {
		this.button = button;
	}

	public void setChapter(ViedoChapter chapter) {
		this.chapter = chapter;
	}

	public void setChapterList(HeighListView chapterList) {
		this.chapterList = chapterList;
	}

	@Override
	public void onClick(View v) {
		if (chapter.isChoose()) {
			chapter.setChoose(false);
			button.setBackgroundResource(R.drawable.chapter_down_bg);
			chapterList.setVisibility(View.GONE);
		} else {
			chapter.setChoose(true);
			button.setBackgroundResource(R.drawable.chapter_up_bg);
			if (chapter.getvList() != null && chapter.getvList().size() > 0) {
				chapterList.setVisibility(View.VISIBLE);
			}
		}
	}

}
