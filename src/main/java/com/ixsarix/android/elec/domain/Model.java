/*
 * Describes a node that links to further Model instances through two lists, highModel and
 * lowModel, so callers can build nested structures of any depth. A parent link is also kept as the
 * string parentId, and nothing here keeps it consistent with the lists. All scalar values,
 * including capacity, order and beginTime, are strings, so any arithmetic or date handling means
 * parsing outside this class. Serializing a Model also walks the nested lists, so the runtime list
 * objects and every element must be serializable or writing throws NotSerializableException.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;
import java.util.List;

public class Model implements Serializable {

	private String modelId;
	private String parentId;
	private String subId;
	private String modelName;
	private String subName;
	private String modelType;
	private String meterNo;
	private String isSet;
	/**
	 * If order or orderNum hold digits, sorting them as strings puts "10" before "9"; parse them
	 * before sorting numerically.
	 */
	private String order;
	private String orderNum;
	private String subValue;
	private String subDateType;
	private String subRate;
	private String beginTime;
	private String capacity;
	/**
	 * Both lists are stored by reference exactly as the setter received them; a null list and an
	 * empty list stay distinct, and a Model may even appear in its own list.
	 */
	private List<Model> highModel;
	private List<Model> lowModel;

	
	public String getModelId() {
		return modelId;
	}
	public String getParentId() {
		return parentId;
	}
	public String getSubId() {
		return subId;
	}
	public String getModelName() {
		return modelName;
	}
	public String getSubName() {
		return subName;
	}
	public String getModelType() {
		return modelType;
	}	
	public String getOrder() {
		return order;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public String getIsSet() {
		return isSet;
	}	
	public String getMeterNo() {
		return meterNo;
	}
	public String getSubValue() {
		return subValue;
	}
	public String getSubDateType() {
		return subDateType;
	}	
	public String getSubRate() {
		return subRate;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public String getCapacity() {
		return capacity;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing through it changes the
	 * list this Model holds.
	 */
	public List<Model> getHighModel() {
		return highModel;
	}
	public List<Model> getLowModel() {
		return lowModel;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public void setSubId(String subId) {
		this.subId = subId;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public void setSubName(String subName) {
		this.subName = subName;
	}
	public void setModelType(String modelType) {
		this.modelType = modelType;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setIsSet(String isSet) {
		this.isSet = isSet;
	}
	public void setMeterNo(String meterNo) {
		this.meterNo = meterNo;
	}
	public void setSubValue(String subValue) {
		this.subValue = subValue;
	}
	public void setSubDateType(String subDateType) {
		this.subDateType = subDateType;
	}
	public void setSubRate(String subRate) {
		this.subRate = subRate;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}
	public void setHighModel(List<Model> highModel) {
		this.highModel = highModel;
	}
	public void setLowModel(List<Model> lowModel) {
		this.lowModel = lowModel;
	}
	
}
