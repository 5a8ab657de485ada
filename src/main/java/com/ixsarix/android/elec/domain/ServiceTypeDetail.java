/*
 * Serializable description of one service provider: name, logo, address, distance, user count,
 * coordinates, region and phone, tied to a service by serviceId. It declares an explicit
 * serialVersionUID of 1, so compatible field changes still let old streams be read.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class ServiceTypeDetail implements Serializable {
	private static final long serialVersionUID = 1L;
private String serviceDetailName;//服务名称
private String logo;//头像
private String serviceDetailId;//服务商tID
private String serviceSite;//地址
/**
 * distance is stored as the text it is given; nothing here computes it from serviceLat and
 * serviceLong.
 */
private String distance;//距离
private String serviceId;
private String userCount;//用户数(服务个数)
/**
 * The coordinates are primitive doubles, so an unset value reads as 0.0, not null. A provider at
 * 0.0, 0.0 therefore cannot be told apart from one that was never filled in.
 */
private double serviceLong;//服务商家经度
private double serviceLat;//服务商家纬度
private String province;//省份
private String city;//城市
private String area;//地区
private String serviceTel;//联系电话
/**
 * getAddress reads serviceSite, the same field that getServiceSite reads. There is no separate
 * address field or setter, so after setServiceSite("X") both getters return "X".
 */
public String getAddress() {
	return serviceSite;
}
public String getArea() {
	return area;
}
public String getCity() {
	return city;
}
public String getDistance() {
	return distance;
}
public String getLogo() {
	return logo;
}
public String getProvince() {
	return province;
}
public String getServiceDetailId() {
	return serviceDetailId;
}
public String getServiceDetailName() {
	return serviceDetailName;
}
public String getServiceId() {
	return serviceId;
}
public double getServiceLat() {
	return serviceLat;
}
public double getServiceLong() {
	return serviceLong;
}
public String getServiceSite() {
	return serviceSite;
}
public String getServiceTel() {
	return serviceTel;
}
public String getUserCount() {
	return userCount;
}
public void setArea(String area) {
	this.area = area;
}
public void setCity(String city) {
	this.city = city;
}
public void setDistance(String distance) {
	this.distance = distance;
}
public void setLogo(String logo) {
	this.logo = logo;
}
public void setProvince(String province) {
	this.province = province;
}
public void setServiceDetailId(String serviceDetailId) {
	this.serviceDetailId = serviceDetailId;
}
public void setServiceDetailName(String serviceDetailName) {
	this.serviceDetailName = serviceDetailName;
}
public void setServiceId(String serviceId) {
	this.serviceId = serviceId;
}
public void setServiceLat(double serviceLat) {
	this.serviceLat = serviceLat;
}
public void setServiceLong(double serviceLong) {
	this.serviceLong = serviceLong;
}
public void setServiceSite(String serviceSite) {
	this.serviceSite = serviceSite;
}
public void setServiceTel(String serviceTel) {
	this.serviceTel = serviceTel;
}
public void setUserCount(String userCount) {
	this.userCount = userCount;
}


}
