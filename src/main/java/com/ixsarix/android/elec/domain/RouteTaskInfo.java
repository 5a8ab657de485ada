/*
 * Serializable route task holding the assigned user, that user's company, the task date, a
 * completion flag and the ordered list of RouteModel steps. Serializing it also serializes each
 * RouteModel in modelList. Both classes rely on computed serialVersionUIDs, so changing the fields
 * of either one makes stored streams unreadable. The getter returns the same list reference that
 * was set, so edits made through it show up in this object.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;
import java.util.List;

public class RouteTaskInfo implements Serializable {
	private String taskId;
	private String taskUser;
	private String userName;
	private String userPhone;
	private String companyName;
	private String isCompate;
	private String companyId;
	private String taskDate;
	/**
	 * Each RouteModel carries its own taskId, and nothing here keeps that id equal to this task's
	 * taskId.
	 */
	private List<RouteModel> modelList;
	public String getCompanyId() {
		return companyId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getIsCompate() {
		return isCompate;
	}
	public List<RouteModel> getModelList() {
		return modelList;
	}
	public String getTaskDate() {
		return taskDate;
	}
	public String getTaskId() {
		return taskId;
	}
	public String getTaskUser() {
		return taskUser;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setIsCompate(String isCompate) {
		this.isCompate = isCompate;
	}
	public void setModelList(List<RouteModel> modelList) {
		this.modelList = modelList;
	}
	public void setTaskDate(String taskDate) {
		this.taskDate = taskDate;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setTaskUser(String taskUser) {
		this.taskUser = taskUser;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	
	
}
