/*
 * Holds one equipment record as a mutable bean: identifiers, descriptive text, coordinates, status
 * strings, up to three photo files and a checked flag. Each value is read and written through a
 * plain getter and setter with no validation or conversion. Records can nest, since equList holds
 * further EquipmentInfo objects next to parentId and isHaveChild, and equItem attaches
 * EquModelItem entries. No code ties these fields together, so a caller that builds a tree must
 * keep parentId, isHaveChild and equList consistent itself.
 */
package com.ixsarix.android.elec.domain;

import java.io.File;
import java.util.List;

public class EquipmentInfo {

	private String equipmentName;// 设备名称
	private String equipmentNo;// 设备编号

	/**
	 * Boxed, so an unset id reads as null, and unboxing it then throws NullPointerException.
	 */
	private Long equipmentId;// id
	private String companyId;// 企业id
	private Integer dataType;
	private String equipmentType;
	private String modelType;// 设备型号
	private String equipmentContent;// 设备内容
	private String maintenanceRecord;// 维护记录
	/**
	 * Kept as a string exactly as given; no date parsing or format check happens here.
	 */
	private String equipmentLastTime;// 最后维护时间
	private String eqSort;
	private String taskId;

	/**
	 * Coordinates are boxed Double and default to null, so a record with no position differs from
	 * one at 0,0.
	 */
	private Double lng;
	private Double lat;
	/**
	 * Both flags are free-form strings stored verbatim; this class gives their values no meaning.
	 */
	private String isComplate;
	private String isCouldDo;

	private Long parentId;
	/**
	 * An Integer set on its own and not derived from equList, so it can disagree with the actual
	 * child list.
	 */
	private Integer isHaveChild;
	
	/**
	 * Child records of the same type; null until setEquList is called, so check for null before
	 * iterating.
	 */
	private List<EquipmentInfo> equList;
	private List<EquModelItem> equItem;
	/**
	 * Three fixed photo slots rather than a list; each File reference is independent and may be
	 * null.
	 */
	private File photo1;
	private File photo2;
	private File photo3;
	
	/**
	 * Primitive, so it starts false and, unlike the boxed fields, is never null.
	 */
	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getCompanyId() {
		return companyId;
	}

	public Integer getDataType() {
		return dataType;
	}

	public String getEquipmentType() {
		return equipmentType;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public String getIsComplate() {
		return isComplate;
	}

	public void setIsComplate(String isComplate) {
		this.isComplate = isComplate;
	}

	public String getIsCouldDo() {
		return isCouldDo;
	}

	public void setIsCouldDo(String isCouldDo) {
		this.isCouldDo = isCouldDo;
	}

	public File getPhoto1() {
		return photo1;
	}

	public void setPhoto1(File photo1) {
		this.photo1 = photo1;
	}

	public File getPhoto2() {
		return photo2;
	}

	public void setPhoto2(File photo2) {
		this.photo2 = photo2;
	}

	public File getPhoto3() {
		return photo3;
	}

	public void setPhoto3(File photo3) {
		this.photo3 = photo3;
	}

	public String getMaintenanceRecord() {
		return maintenanceRecord;
	}

	public void setMaintenanceRecord(String maintenanceRecord) {
		this.maintenanceRecord = maintenanceRecord;
	}

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public String getEquipmentContent() {
		return equipmentContent;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public String getEquipmentNo() {
		return equipmentNo;
	}

	public void setEquipmentNo(String equipmentNo) {
		this.equipmentNo = equipmentNo;
	}

	public Long getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Long equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setEquipmentContent(String equipmentContent) {
		this.equipmentContent = equipmentContent;
	}

	public String getEquipmentLastTime() {
		return equipmentLastTime;
	}

	public void setEquipmentLastTime(String equipmentLastTime) {
		this.equipmentLastTime = equipmentLastTime;
	}

	public String getEqSort() {
		return eqSort;
	}

	public void setEqSort(String eqSort) {
		this.eqSort = eqSort;
	}

	/**
	 * @return the parentId
	 */
	public Long getParentId() {
		return parentId;
	}

	/**
	 * @param parentId
	 *            the parentId to set
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getIsHaveChild() {
		return isHaveChild;
	}

	public void setIsHaveChild(Integer isHaveChild) {
		this.isHaveChild = isHaveChild;
	}

	/**
	 * @return the equList
	 */
	public List<EquipmentInfo> getEquList() {
		return equList;
	}

	/**
	 * @param equList
	 *            the equList to set
	 */
	public void setEquList(List<EquipmentInfo> equList) {
		// Keeps the caller's list itself rather than a copy, so later edits to that list show
		// through getEquList.
		this.equList = equList;
	}

	/**
	 * @return the equItem
	 */
	public List<EquModelItem> getEquItem() {
		return equItem;
	}

	/**
	 * @param equItem
	 *            the equItem to set
	 */
	public void setEquItem(List<EquModelItem> equItem) {
		this.equItem = equItem;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public void setEquipmentType(String equipmentType) {
		this.equipmentType = equipmentType;
	}

}
