/*
 * Collects the data of one order in a single mutable bean: identifiers, task and handling text,
 * state values paired with names, contact details, coordinates, ratings and attached media. Media
 * appear in two forms side by side, java.io.File handles and string paths, and nothing here keeps
 * the two in step. Every member is a getter or setter that stores or returns the reference as
 * given, with no checks or conversions.
 */
package com.ixsarix.android.elec.domain;

import java.io.File;
import java.util.List;

public class OrderInfo {

	private String orderId;
	private String orderDetailId;
	private String productType;
	private String problemType;
	private String orderNo;
	private String orderPNo;
	private String orderType;
	private String companyName;
	private String serviceCustomer;
	private String customContactPer;
	private String customContactTel;
	/**
	 * orderState and orderStateName are set through separate setters and nothing links them, so
	 * code that changes one must set the other too or they will disagree.
	 */
	private String orderState;
	private String orderStateName;
	private String orderName;
	private String taskContent;
	private String dealContent;
	private String rate;
	/**
	 * operState is a further state field beside orderState and orderUserState; each has its own
	 * setter and none is derived from another.
	 */
	private String operState;
	/**
	 * startTime and endTime are plain strings, so ordering or subtracting them needs parsing by
	 * the caller, and nothing checks that endTime is not before startTime.
	 */
	private String startTime;
	private String endTime;
	private String adress;
	private String rateId;
	/**
	 * Boxed Double, so null stands for an unset coordinate; unboxing null into a primitive double
	 * throws NullPointerException.
	 */
	private Double orderLat;
	private Double orderLong;
	private String contactUser;
	private String contactTel;
	private String rateDate;
	private String rateContent;
	/**
	 * orderUserState and orderUserStateName form a pair like orderState and orderStateName and are
	 * likewise kept in step only by callers.
	 */
	private String orderUserState;
	private String orderUserStateName;
	/**
	 * score, distance and orderCost are strings, so any sum, average or comparison must parse
	 * them, and a non-numeric value is not rejected here.
	 */
	private String score;
	private String videoPath;
	/**
	 * Boxed Integer, null until set; comparing two Integers with == compares references outside
	 * the small cached range, so use equals or unbox after a null check.
	 */
	private Integer projectState;
	private String distance;
	private String orderCost;
	/**
	 * elecList and filePathList keep whatever list the setter received, by reference; null and an
	 * empty list are different states for callers to handle.
	 */
	private List<String> elecList;
	private List<String> filePathList;
	/**
	 * A File only names a path; holding one neither checks that the file exists nor opens it, and
	 * videoFile is set apart from videoPath.
	 */
	private File videoFile;    
	/**
	 * latList holds LatLong elements as given, with no ordering or count enforced here.
	 */
	private List<LatLong> latList;
	/**
	 * Pictures use three fixed slots, so this bean holds at most three; picFileN and picPathN with
	 * the same N are set independently and may name different files, or one may be null.
	 */
	private File picFile1;
	private File picFile2;
	private File picFile3;
	private String picPath1;
	private String picPath2;
	private String picPath3;
	/**
	 * orderStatus is a field separate from orderState; the two are stored and returned
	 * independently.
	 */
	private String orderStatus;
	/**
	 * orderUserCount and orderResult are boxed Integers, null until set, so unboxing them without
	 * a check throws NullPointerException.
	 */
	private Integer orderUserCount;
	private Integer orderResult;
	private String  resultState;
	private String  resultStand;
	private String scoreId;
	private String releaseDate;
	
	public String getScoreId() {
		return scoreId;
	}
	public void setScoreId(String scoreId) {
		this.scoreId = scoreId;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getOrderDetailId() {
		return orderDetailId;
	}
	public void setOrderDetailId(String orderDetailId) {
		this.orderDetailId = orderDetailId;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getProblemType() {
		return problemType;
	}
	public void setProblemType(String problemType) {
		this.problemType = problemType;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getServiceCustomer() {
		return serviceCustomer;
	}
	public void setServiceCustomer(String serviceCustomer) {
		this.serviceCustomer = serviceCustomer;
	}
	public String getCustomContactPer() {
		return customContactPer;
	}
	public void setCustomContactPer(String customContactPer) {
		this.customContactPer = customContactPer;
	}
	public String getCustomContactTel() {
		return customContactTel;
	}
	public void setCustomContactTel(String customContactTel) {
		this.customContactTel = customContactTel;
	}
	public String getOrderState() {
		return orderState;
	}
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
	public String getOrderStateName() {
		return orderStateName;
	}
	public void setOrderStateName(String orderStateName) {
		this.orderStateName = orderStateName;
	}
	public String getOrderName() {
		return orderName;
	}
	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}
	public String getTaskContent() {
		return taskContent;
	}
	public void setTaskContent(String taskContent) {
		this.taskContent = taskContent;
	}
	public String getDealContent() {
		return dealContent;
	}
	public void setDealContent(String dealContent) {
		this.dealContent = dealContent;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getOperState() {
		return operState;
	}
	public void setOperState(String operState) {
		this.operState = operState;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}
	public String getRateId() {
		return rateId;
	}
	public void setRateId(String rateId) {
		this.rateId = rateId;
	}
	public Double getOrderLat() {
		return orderLat;
	}
	public void setOrderLat(Double orderLat) {
		this.orderLat = orderLat;
	}
	public Double getOrderLong() {
		return orderLong;
	}
	public void setOrderLong(Double orderLong) {
		this.orderLong = orderLong;
	}
	
	public String getContactUser() {
		return contactUser;
	}
	public void setContactUser(String contactUser) {
		this.contactUser = contactUser;
	}
	public String getContactTel() {
		return contactTel;
	}
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
	public String getRateDate() {
		return rateDate;
	}
	public void setRateDate(String rateDate) {
		this.rateDate = rateDate;
	}
	public String getRateContent() {
		return rateContent;
	}
	public void setRateContent(String rateContent) {
		this.rateContent = rateContent;
	}
	public String getOrderUserState() {
		return orderUserState;
	}
	public void setOrderUserState(String orderUserState) {
		this.orderUserState = orderUserState;
	}
	public String getOrderUserStateName() {
		return orderUserStateName;
	}
	public void setOrderUserStateName(String orderUserStateName) {
		this.orderUserStateName = orderUserStateName;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
	 * this object's list.
	 */
	public List<String> getElecList() {
		return elecList;
	}
	public void setElecList(List<String> elecList) {
		this.elecList = elecList;
	}
	public List<String> getFilePathList() {
		return filePathList;
	}
	public void setFilePathList(List<String> filePathList) {
		this.filePathList = filePathList;
	}
	/**
	 * Returns null if setVideoFile was never called; a non-null result may still name a file that
	 * is absent.
	 */
	public File getVideoFile() {
		return videoFile;
	}
	public void setVideoFile(File videoFile) {
		this.videoFile = videoFile;
	}
	public String getVideoPath() {
		return videoPath;
	}
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	public Integer getProjectState() {
		return projectState;
	}
	public void setProjectState(Integer projectState) {
		this.projectState = projectState;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public File getPicFile1() {
		return picFile1;
	}
	public void setPicFile1(File picFile1) {
		this.picFile1 = picFile1;
	}
	public File getPicFile2() {
		return picFile2;
	}
	public void setPicFile2(File picFile2) {
		this.picFile2 = picFile2;
	}
	public File getPicFile3() {
		return picFile3;
	}
	public void setPicFile3(File picFile3) {
		this.picFile3 = picFile3;
	}
	public String getPicPath1() {
		return picPath1;
	}
	public void setPicPath1(String picPath1) {
		this.picPath1 = picPath1;
	}
	public String getPicPath2() {
		return picPath2;
	}
	public void setPicPath2(String picPath2) {
		this.picPath2 = picPath2;
	}
	public String getPicPath3() {
		return picPath3;
	}
	public void setPicPath3(String picPath3) {
		this.picPath3 = picPath3;
	}
	public String getOrderCost() {
		return orderCost;
	}
	public void setOrderCost(String orderCost) {
		this.orderCost = orderCost;
	}
	public List<LatLong> getLatList() {
		return latList;
	}
	public void setLatList(List<LatLong> latList) {
		this.latList = latList;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public Integer getOrderUserCount() {
		return orderUserCount;
	}
	public void setOrderUserCount(Integer orderUserCount) {
		this.orderUserCount = orderUserCount;
	}
	public String getOrderPNo() {
		return orderPNo;
	}
	public void setOrderPNo(String orderPNo) {
		this.orderPNo = orderPNo;
	}
	public Integer getOrderResult() {
		return orderResult;
	}
	public void setOrderResult(Integer orderResult) {
		this.orderResult = orderResult;
	}
	public String getResultState() {
		return resultState;
	}
	public void setResultState(String resultState) {
		this.resultState = resultState;
	}
	public String getResultStand() {
		return resultStand;
	}
	public void setResultStand(String resultStand) {
		this.resultStand = resultStand;
	}
	public String getReleaseDate() {
		return releaseDate;
	}
	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
	
}
