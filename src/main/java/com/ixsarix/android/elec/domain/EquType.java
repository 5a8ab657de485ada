/*
 * Describes one device type entry by its codes, name, input type, value and selection marker. It
 * can hold further EquType entries through typeList, so instances form a tree that this class only
 * stores and never walks.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

/**
 * 设备类型实体类
 */
public class EquType {

	/**
	 * 展示代码
	 */
	private String code;

	/**
	 * 输入类型
	 */
	private String inputType;

	/**
	 * 是否展示选中的展示图片
	 */
	private String isChoose;

	/**
	 * 名称
	 */
	private String name;

	private String rightName;

	/**
	 * 展示类型
	 */
	private String typeCode;

	/**
	 * 设备类型集合
	 */
	private List<EquType> typeList;

	/**
	 * 展示值
	 */
	private String value;

	public String getCode() {
		return this.code;
	}

	public String getInputType() {
		return this.inputType;
	}

	public String getIsChoose() {
		return this.isChoose;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * rightName is stored and returned with no relation to name enforced.
	 */
	public String getRightName() {
		return this.rightName;
	}

	public String getTypeCode() {
		return this.typeCode;
	}

	/**
	 * Child entries are held by reference and may be null at any level, so a recursive walk must
	 * check for null before each descent.
	 */
	public List<EquType> getTypeList() {
		return this.typeList;
	}

	public String getValue() {
		return this.value;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setInputType(final String inputType) {
		this.inputType = inputType;
	}

	public void setIsChoose(final String isChoose) {
		this.isChoose = isChoose;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setRightName(final String rightName) {
		this.rightName = rightName;
	}

	public void setTypeCode(final String typeCode) {
		this.typeCode = typeCode;
	}

	public void setTypeList(final List<EquType> typeList) {
		this.typeList = typeList;
	}

	public void setValue(final String value) {
		this.value = value;
	}

}
