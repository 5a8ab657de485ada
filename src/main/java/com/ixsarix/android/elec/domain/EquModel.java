/*
 * Groups a list of EquModelItem values under one device, task and result. itemIds and values are
 * each held as a single string. The class does not derive itemIds or values from itemList or keep
 * them in step, so code that changes one must update the others itself.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

/**
 * 模板集合
 */
public class EquModel {

	/**
	 * 设备id
	 */
	private String eqId;

	/**
	 * 设备类型
	 */
	private String eqType;

	/**
	 * 项目ids
	 */
	private String itemIds;

	/**
	 * 模板集合
	 */
	private List<EquModelItem> itemList;

	/**
	 * 变更结果
	 */
	private String resultCode;

	/**
	 * 结果id
	 */
	private String resultId;

	/**
	 * 任务id
	 */
	private String taskId;

	/**
	 * 值集合
	 */
	private String values;

	public String getEqId() {
		return this.eqId;
	}

	public String getEqType() {
		return this.eqType;
	}

	public String getItemIds() {
		return this.itemIds;
	}

	/**
	 * Returns the stored list reference, which is null until set.
	 */
	public List<EquModelItem> getItemList() {
		return this.itemList;
	}

	public String getResultCode() {
		return this.resultCode;
	}

	public String getResultId() {
		return this.resultId;
	}

	public String getTaskId() {
		return this.taskId;
	}

	public String getValues() {
		return this.values;
	}

	public void setEqId(final String eqId) {
		this.eqId = eqId;
	}

	public void setEqType(final String eqType) {
		this.eqType = eqType;
	}

	public void setItemIds(final String itemIds) {
		this.itemIds = itemIds;
	}

	public void setItemList(final List<EquModelItem> itemList) {
		this.itemList = itemList;
	}

	public void setResultCode(final String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultId(final String resultId) {
		this.resultId = resultId;
	}

	public void setTaskId(final String taskId) {
		this.taskId = taskId;
	}

	public void setValues(final String values) {
		this.values = values;
	}

}
