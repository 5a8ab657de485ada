/*
 * Describes one teaching entry with id, name, text content, HTML, picture and parentId. It can
 * nest further entries of the same type in listHontout, forming a tree.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

public class HontOutInfo {
	private String teachingId;
	private String teachingName;
	private String teachingContent;
	/**
	 * The HTML is stored apart from teachingContent; this class does not build one from the other.
	 */
	private String teachingHtml;
	private String parentId;
	private String teachingPic;

	/**
	 * Null until set; the setter keeps the given list by reference, and parentId is never checked
	 * against it.
	 */
	private List<HontOutInfo> listHontout;

	public List<HontOutInfo> getListHontout() {
		return listHontout;
	}

	public String getParentId() {
		return parentId;
	}

	public String getTeachingContent() {
		return teachingContent;
	}

	public String getTeachingHtml() {
		return teachingHtml;
	}

	public String getTeachingId() {
		return teachingId;
	}

	public String getTeachingName() {
		return teachingName;
	}

	public String getTeachingPic() {
		return teachingPic;
	}

	public void setListHontout(List<HontOutInfo> listHontout) {
		this.listHontout = listHontout;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setTeachingContent(String teachingContent) {
		this.teachingContent = teachingContent;
	}

	public void setTeachingHtml(String teachingHtml) {
		this.teachingHtml = teachingHtml;
	}

	public void setTeachingId(String teachingId) {
		this.teachingId = teachingId;
	}

	public void setTeachingName(String teachingName) {
		this.teachingName = teachingName;
	}

	public void setTeachingPic(String teachingPic) {
		this.teachingPic = teachingPic;
	}

}
