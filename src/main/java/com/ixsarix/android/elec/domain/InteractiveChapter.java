/*
 * Groups Interactive items under a chapter that has an id, a name and a parentId, plus a selection
 * flag.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

/**
 * @Description 多图互动章节
 */
public class InteractiveChapter {

	private String chapterId;
	private String chapterName;
	private String parentId;
	/**
	 * Primitive, so every new chapter starts unselected.
	 */
	private boolean isChoose;
	/**
	 * Null until setvList is called; the accessor names keep the lowercase v of the field name.
	 */
	private List<Interactive> vList;
	
	
	public String getChapterId() {
		return chapterId;
	}
	public String getChapterName() {
		return chapterName;
	}
	public String getParentId() {
		return parentId;
	}
	public List<Interactive> getvList() {
		return vList;
	}
	public boolean isChoose() {
		return isChoose;
	}
	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}
	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public void setvList(List<Interactive> vList) {
		this.vList = vList;
	}
	
	
	
}
