package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class ServiceItem implements Serializable {
	private String serviceId;
	private String serviceName;
	private String workerNum;
	private Double standardTotalPrice;
	private Integer quota;
	public String getServiceId() {
		return serviceId;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getWorkerNum() {
		return workerNum;
	}
	public void setWorkerNum(String workerNum) {
		this.workerNum = workerNum;
	}
	public Double getStandardTotalPrice() {
		return standardTotalPrice;
	}
	public void setStandardTotalPrice(Double standardTotalPrice) {
		this.standardTotalPrice = standardTotalPrice;
	}
	public Integer getQuota() {
		return quota;
	}
	public void setQuota(Integer quota) {
		this.quota = quota;
	}
}
