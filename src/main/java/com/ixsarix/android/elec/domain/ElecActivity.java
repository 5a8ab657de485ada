/*
 * Represents one activity entry. It can be created empty and filled through setters, or built in
 * one step from a fastjson JSONObject, and it implements Serializable.
 */
package com.ixsarix.android.elec.domain;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 活动实体类
 */
public class ElecActivity implements Serializable {

	/**
	 * 活动ID
	 */
	private String activityId;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 图片1
	 */
	private String file1;
	/**
	 * 图片2
	 */
	private String file2;
	/**
	 * html可变内容
	 */
	private String contentHtml;
	/**
	 * 发布时间
	 */
	private String releaseDate;
	/**
	 * 是否弹出活动
	 */
	private boolean pop;

	/**
	 * Leaves every string field null and pop false.
	 */
	public ElecActivity() {
	}

	/**
	 * Copies fields by key, mapping the JSON keys fileOne and fileTwo to file1 and file2. A
	 * missing string key leaves its field null, and a null json argument throws
	 * NullPointerException.
	 */
	public ElecActivity(final JSONObject json) {
		this.activityId = json.getString("activityId");
		this.title = json.getString("title");
		this.file1 = json.getString("fileOne");
		this.file2 = json.getString("fileTwo");
		this.contentHtml = json.getString("contentHtml");
		this.releaseDate = json.getString("releaseDate");
		// getIntValue yields 0 for an absent or null isPop, so pop is true only when isPop is
		// exactly 1; a value of 2 and a missing key both give false.
		this.pop = json.getIntValue("isPop") == 1;
	}

	public String getActivityId() {
		return this.activityId;
	}

	public String getContentHtml() {
		return this.contentHtml;
	}

	public String getFile1() {
		return this.file1;
	}

	public String getFile2() {
		return this.file2;
	}

	public String getReleaseDate() {
		return this.releaseDate;
	}

	public String getTitle() {
		return this.title;
	}

	public boolean isPop() {
		return this.pop;
	}

	public void setActivityId(final String activityId) {
		this.activityId = activityId;
	}

	public void setContentHtml(final String contentHtml) {
		this.contentHtml = contentHtml;
	}

	public void setFile1(final String file1) {
		this.file1 = file1;
	}

	public void setFile2(final String file2) {
		this.file2 = file2;
	}

	public void setPop(final boolean pop) {
		this.pop = pop;
	}

	public void setReleaseDate(final String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

}
