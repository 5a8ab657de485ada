/*
 * Holds one record's id, name, order number, result, payment and delivery data, task description
 * and file list. Three boolean flags alongside them decide which parts are shown. Everything is
 * stored exactly as set, with dates and cost kept as text.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

/**
 * 电鉴记录-实体类
 * 
 */
public class ElecInfo {
	/**
	 * 是否抽样单位查看信息(款项信息)
	 */
	private boolean isShowEstimateInfo;
	/**
	 * 是否运维单位查看信息(款项信息)
	 */
	private boolean isShowPayInfo;
	/**
	 * 是否展示抽样结论
	 */
	private boolean isShowResult;
	/**
	 * 电鉴任务ID
	 */
	private String elecId;
	/**
	 * 电鉴名称
	 */
	private String elecName;
	/**
	 * 订单号
	 */
	private String orderId;
	/**
	 * 处理结果
	 */
	private String dealResult;
	/**
	 * 费用
	 */
	private String payCost;
	/**
	 * 付款日期
	 */
	private String payDate;
	/**
	 * 到货日期
	 */
	private String receiveDate;
	/**
	 * 任务描述
	 */
	private String taskExplain;
	/**
	 * 文件列表
	 */
	private List<String> fileList;

	public String getDealResult() {
		return this.dealResult;
	}

	public String getElecId() {
		return this.elecId;
	}

	public String getElecName() {
		return this.elecName;
	}

	/**
	 * Returns the stored list itself; it is null until setFileList is called, and changes made to
	 * it affect this record.
	 */
	public List<String> getFileList() {
		return this.fileList;
	}

	public String getOrderId() {
		return this.orderId;
	}

	/**
	 * Cost is text, so summing or comparing amounts requires parsing it first.
	 */
	public String getPayCost() {
		return this.payCost;
	}

	public String getPayDate() {
		return this.payDate;
	}

	public String getReceiveDate() {
		return this.receiveDate;
	}

	public String getTaskExplain() {
		return this.taskExplain;
	}

	/**
	 * The fields keep an is prefix, but JavaBeans property names derived from these accessors are
	 * showEstimateInfo, showPayInfo and showResult, not the field names.
	 */
	public boolean isShowEstimateInfo() {
		return this.isShowEstimateInfo;
	}

	public boolean isShowPayInfo() {
		return this.isShowPayInfo;
	}

	public boolean isShowResult() {
		return this.isShowResult;
	}

	public void setDealResult(final String dealResult) {
		this.dealResult = dealResult;
	}

	public void setElecId(final String elecId) {
		this.elecId = elecId;
	}

	public void setElecName(final String elecName) {
		this.elecName = elecName;
	}

	public void setFileList(final List<String> fileList) {
		this.fileList = fileList;
	}

	public void setOrderId(final String orderId) {
		this.orderId = orderId;
	}

	public void setPayCost(final String payCost) {
		this.payCost = payCost;
	}

	public void setPayDate(final String payDate) {
		this.payDate = payDate;
	}

	public void setReceiveDate(final String receiveDate) {
		this.receiveDate = receiveDate;
	}

	/**
	 * All three display flags start false and stay false until their setters are called.
	 */
	public void setShowEstimateInfo(final boolean isShowEstimateInfo) {
		this.isShowEstimateInfo = isShowEstimateInfo;
	}

	public void setShowPayInfo(final boolean isShowPayInfo) {
		this.isShowPayInfo = isShowPayInfo;
	}

	public void setShowResult(final boolean isShowResult) {
		this.isShowResult = isShowResult;
	}

	public void setTaskExplain(final String taskExplain) {
		this.taskExplain = taskExplain;
	}

}
