/*
 * Describes one device by id, number, maker, name and type, plus a selection marker and an unCount
 * value. All of them are held as strings with paired getters and setters.
 */
package com.ixsarix.android.elec.domain;

/**
 * 设备实体类
 */
public class EquInfo {

	/**
	 * 设备id
	 */
	private String equId;

	/**
	 * 设备编号
	 */
	private String equNo;

	/**
	 * 生产厂家
	 */
	private String factory;

	/**
	 * 是否展示选中的展示图片
	 */
	private String isChoose;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 设备类型(入格参数)
	 */
	private String type;

	private String unCount;

	public String getEquId() {
		return this.equId;
	}

	public String getEquNo() {
		return this.equNo;
	}

	public String getFactory() {
		return this.factory;
	}

	/**
	 * isChoose is a String, not a boolean, so callers compare its text; this class never reads it.
	 */
	public String getIsChoose() {
		return this.isChoose;
	}

	public String getName() {
		return this.name;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * unCount is returned as unparsed text.
	 */
	public String getUnCount() {
		return unCount;
	}

	public void setEquId(final String equId) {
		this.equId = equId;
	}

	public void setEquNo(final String equNo) {
		this.equNo = equNo;
	}

	public void setFactory(final String factory) {
		this.factory = factory;
	}

	public void setIsChoose(final String isChoose) {
		this.isChoose = isChoose;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setUnCount(final String unCount) {
		this.unCount = unCount;
	}

}
