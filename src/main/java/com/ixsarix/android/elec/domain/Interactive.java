/*
 * Describes one interactive item with id, name, content, a URL, a picture URL and parentId; the
 * accessors store and return values unchanged.
 */
package com.ixsarix.android.elec.domain;

public class Interactive {
	private String interactiveId;
	private String interactiveName;
	private String interactiveContent;
	/**
	 * Both URLs are kept as raw strings with no format check.
	 */
	private String interactiveUrl;
	/**
	 * A String here, unlike the Long parentId in EquipmentInfo, and it links to no object within
	 * this class.
	 */
	private String parentId;
	private String picUrl;
	
	public String getInteractiveContent() {
		return interactiveContent;
	}
	public String getInteractiveId() {
		return interactiveId;
	}
	public String getInteractiveName() {
		return interactiveName;
	}
	public String getInteractiveUrl() {
		return interactiveUrl;
	}
	public String getParentId() {
		return parentId;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setInteractiveContent(String interactiveContent) {
		this.interactiveContent = interactiveContent;
	}
	public void setInteractiveId(String interactiveId) {
		this.interactiveId = interactiveId;
	}
	public void setInteractiveName(String interactiveName) {
		this.interactiveName = interactiveName;
	}
	public void setInteractiveUrl(String interactiveUrl) {
		this.interactiveUrl = interactiveUrl;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	


}
