/*
 * Serializable bean for one recorded defect. It joins ids and names for line, item and bug with
 * position, direction, remark and date. Attachments come in two forms: a list of BizFile records,
 * and two java.io.File fields with two string ids. No field is derived from another, so callers
 * keep lineId and lineIds, or file1 and oldBizFile1ID, consistent themselves.
 */
package com.ixsarix.android.elec.domain;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class BugInfo implements Serializable{
	private Long bugInfoId;
	private Long contentId;
	private String createDate;
	private Long lineId;
	private String lineName;
	/**
	 * position and direction are Integer, so an unset value is null and unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer position;
	private Integer direction;
	private String remark;
	private Long itemId;
	private Long bugId;
	private String itemName;
	private String bugName;
	private List<BizFile> file;
	/**
	 * java.io.File serializes only its path, not the file contents, so a deserialized copy refers
	 * to whatever exists at that path.
	 */
	private File file1;
	private File file2;
	/**
	 * A String kept apart from the Long lineId; neither setter updates the other.
	 */
	private String lineIds;
	/**
	 * Plain string ids, set and read independently of the BizFile list and of file1 and file2.
	 */
	private String oldBizFile1ID;
	private String oldBizFile2ID;
	private String lineInfos;
	public Long getBugInfoId() {
		return bugInfoId;
	}
	public void setBugInfoId(Long bugInfoId) {
		this.bugInfoId = bugInfoId;
	}
	public Long getContentId() {
		return contentId;
	}
	public void setContentId(Long contentId) {
		this.contentId = contentId;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public Long getLineId() {
		return lineId;
	}
	public void setLineId(Long lineId) {
		this.lineId = lineId;
	}
	public String getLineName() {
		return lineName;
	}
	public void setLineName(String lineName) {
		this.lineName = lineName;
	}
	public Integer getPosition() {
		return position;
	}
	public void setPosition(Integer position) {
		this.position = position;
	}
	public Integer getDirection() {
		return direction;
	}
	public void setDirection(Integer direction) {
		this.direction = direction;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Long getItemId() {
		return itemId;
	}
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public Long getBugId() {
		return bugId;
	}
	public void setBugId(Long bugId) {
		this.bugId = bugId;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getBugName() {
		return bugName;
	}
	public void setBugName(String bugName) {
		this.bugName = bugName;
	}
	public List<BizFile> getFile() {
		return file;
	}
	public void setFile(List<BizFile> file) {
		this.file = file;
	}
	public File getFile1() {
		return file1;
	}
	public void setFile1(File file1) {
		this.file1 = file1;
	}
	public File getFile2() {
		return file2;
	}
	public void setFile2(File file2) {
		this.file2 = file2;
	}
	public String getLineIds() {
		return lineIds;
	}
	public void setLineIds(String lineIds) {
		this.lineIds = lineIds;
	}
	public String getOldBizFile1ID() {
		return oldBizFile1ID;
	}
	public void setOldBizFile1ID(String oldBizFile1ID) {
		this.oldBizFile1ID = oldBizFile1ID;
	}
	public String getOldBizFile2ID() {
		return oldBizFile2ID;
	}
	public void setOldBizFile2ID(String oldBizFile2ID) {
		this.oldBizFile2ID = oldBizFile2ID;
	}
	public String getLineInfos() {
		return lineInfos;
	}
	public void setLineInfos(String lineInfos) {
		this.lineInfos = lineInfos;
	}

	
}
