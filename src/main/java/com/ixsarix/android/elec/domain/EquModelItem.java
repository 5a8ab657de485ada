/*
 * Holds one template item: its item, task, result and device ids, its display name and order, the
 * entered value with its code and data type, and any abnormal content. Each field is set and read
 * on its own, with no checks.
 */
package com.ixsarix.android.elec.domain;

/**
 * 模板值
 */
public class EquModelItem {

	/**
	 * 异常内容
	 */
	private String abnormalContent;

	/**
	 * 数据类型
	 */
	private String dataType;

	/**
	 * 设备id
	 */
	private Long equId;

	/**
	 * 项目id
	 */
	private String itemId;

	/**
	 * 项目名称
	 */
	private String itemName;

	/**
	 * 项目值
	 */
	private String itemValue;

	/**
	 * 排序
	 */
	private String order;

	/**
	 * 结果id
	 */
	private String resultId;

	/**
	 * 任务id
	 */
	private String taskId;

	/**
	 * 值的Code
	 */
	private String valueCode;

	public String getAbnormalContent() {
		return this.abnormalContent;
	}

	public String getDataType() {
		return this.dataType;
	}

	/**
	 * equId is a boxed Long while EquModel keeps eqId as a String, so matching the two needs a
	 * conversion, and an unset equId is null.
	 */
	public Long getEquId() {
		return this.equId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public String getItemName() {
		return this.itemName;
	}

	public String getItemValue() {
		return this.itemValue;
	}

	/**
	 * order is a String, so sorting by it compares text: "10" sorts before "9" unless it is parsed
	 * as a number first.
	 */
	public String getOrder() {
		return this.order;
	}

	public String getResultId() {
		return this.resultId;
	}

	public String getTaskId() {
		return this.taskId;
	}

	public String getValueCode() {
		return this.valueCode;
	}

	public void setAbnormalContent(final String abnormalContent) {
		this.abnormalContent = abnormalContent;
	}

	public void setDataType(final String dataType) {
		this.dataType = dataType;
	}

	public void setEquId(final Long equId) {
		this.equId = equId;
	}

	public void setItemId(final String itemId) {
		this.itemId = itemId;
	}

	public void setItemName(final String itemName) {
		this.itemName = itemName;
	}

	public void setItemValue(final String itemValue) {
		this.itemValue = itemValue;
	}

	public void setOrder(final String order) {
		this.order = order;
	}

	public void setResultId(final String resultId) {
		this.resultId = resultId;
	}

	public void setTaskId(final String taskId) {
		this.taskId = taskId;
	}

	public void setValueCode(final String valueCode) {
		this.valueCode = valueCode;
	}

}
