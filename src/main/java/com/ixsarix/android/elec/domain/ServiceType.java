/*
 * Serializable service category with a parent link, level, step, name, amount and release flag.
 * The explicit serialVersionUID of 1 keeps streams readable across compatible field changes, which
 * a computed default would not do.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class ServiceType implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * parentId, levelNo and isRelease are boxed, so each may be null, and unboxing one before it
	 * is set throws NullPointerException.
	 */
	private Long parentId;
	private String serviceId;
	private String serviceName;
	private String serviceAmount;
	private String stepNo;
	private Short levelNo;
	private Short isRelease;
	
	
	/**
	 * Static accessor for the constant; it is not a bean property of instances.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public Short getIsRelease() {
		return isRelease;
	}
	public Short getLevelNo() {
		return levelNo;
	}
	public Long getParentId() {
		return parentId;
	}
	public String getServiceAmount() {
		return serviceAmount;
	}
	public String getServiceId() {
		return serviceId;
	}
	public String getServiceName() {
		return serviceName;
	}
	public String getStepNo() {
		return stepNo;
	}
	public void setIsRelease(Short isRelease) {
		this.isRelease = isRelease;
	}
	public void setLevelNo(Short levelNo) {
		this.levelNo = levelNo;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public void setServiceAmount(String serviceAmount) {
		this.serviceAmount = serviceAmount;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}
	
	
}
