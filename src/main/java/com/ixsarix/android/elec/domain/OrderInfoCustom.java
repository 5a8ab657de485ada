/*
 * Mutable holder for one order's details: the release user's name and mobile, service id, address,
 * problem text and type, cost and task estimates, staffing counts, region ids, two sets of
 * coordinates, release date, order number and time window. Callers fill it through setters and
 * read it through getters. No method validates, converts or derives a value, so each one comes
 * back exactly as it was set, null included. It is not Serializable, unlike several neighbouring
 * records.
 */
package com.ixsarix.android.elec.domain;

public class OrderInfoCustom {
	private String releaseUserName;//è¯·æ±‚äºº
	private String releaseUserMobile;//è¯·æ±‚äººè”ç³»ç”µè¯?
	private String serviceId;//æœåŠ¡ç¼–å·
	private String address;//æœåŠ¡åœ°å€
	private String content;//é—®é¢˜æè¿°
	private String problemType;//é—®é¢˜ç±»å‹
	/**
	 * taskFactor, estimatedCost and the counts further down are Strings, so any arithmetic on them
	 * needs a parse by the caller, and that caller must handle null and non-numeric text.
	 */
	private String taskFactor;//ä»»åŠ¡ç³»æ•°
	private String estimatedCost;//é¢„ä¼°æœåŠ¡è´¹ç”¨
	private String orderName;//è®¢å•åç§°
	/**
	 * Dates and times here are free text with no format enforced. Comparing two of them as Strings
	 * orders them lexically, which matches time order only if every value uses the same
	 * fixed-width format.
	 */
	private String estimatedBeginDate;//é¢„ä¼°å¼?å§‹æ—¥æœ?
	private String estimatedEndDate;//é¢„ä¼°ç»“æŸæ—¥æœŸ
	private String transformerNum;//å¹²ç“¶å˜æ•°é‡
	private String workerNum;//æ–½å·¥äººå‘˜æ•°é‡
	private String city;//æ‰€åœ¨åŸå¸‚IDï¼ˆåŒ…å«åŒºä¿¡æ¯ï¼?
	private String province;//æ‰€åœ¨çœID
	/**
	 * Location is held twice: latitude and longitude as text here, and orderLat and orderLong as
	 * Double below. Nothing keeps the two pairs in step, so setting one pair leaves the other
	 * unchanged.
	 */
	private String latitude;//æ‰€åœ¨åœ°åï¼ˆçº¬åº¦ï¼‰
	private String longitude;//æ‰€åœ¨åœ°åï¼ˆç»åº¦ï¼?
	private String releaseDate;//å‘å¸ƒæ—¥æœŸ
	private String serviceCustomer;//æœåŠ¡å•†å®¶Id
	/**
	 * Boxed Double starts as null, so unboxing getOrderLat() or getOrderLong() into a double
	 * before a value is set throws NullPointerException.
	 */
	private Double orderLat;//è®¢å•åœ°å€çº¬åº¦
	private Double orderLong;//è®¢å•æ§ä½¿
	private String orderNo;//è®¢å•ç¼–å·
	private String district;//åœ°åŒº
	/**
	 * startTime and endTime are kept apart from estimatedBeginDate and estimatedEndDate, and no
	 * code here checks that an end follows its start.
	 */
	private String startTime;//å¼?å§‹æ—¶é—?
	private String endTime;//ç»“æŸæ—¶é—´
	

	/**
	 * Getters come first, then setters, and each group is sorted by property name rather than by
	 * field order.
	 */
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	public String getContent() {
		return content;
	}
	public String getDistrict() {
		return district;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getEstimatedBeginDate() {
		return estimatedBeginDate;
	}
	public String getEstimatedCost() {
		return estimatedCost;
	}
	public String getEstimatedEndDate() {
		return estimatedEndDate;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public Double getOrderLat() {
		return orderLat;
	}
	public Double getOrderLong() {
		return orderLong;
	}
	public String getOrderName() {
		return orderName;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getProblemType() {
		return problemType;
	}
	public String getProvince() {
		return province;
	}
	public String getReleaseDate() {
		return releaseDate;
	}
	public String getReleaseUserMobile() {
		return releaseUserMobile;
	}
	public String getReleaseUserName() {
		return releaseUserName;
	}
	public String getServiceCustomer() {
		return serviceCustomer;
	}
	public String getServiceId() {
		return serviceId;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTaskFactor() {
		return taskFactor;
	}
	public String getTransformerNum() {
		return transformerNum;
	}
	public String getWorkerNum() {
		return workerNum;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setEstimatedBeginDate(String estimatedBeginDate) {
		this.estimatedBeginDate = estimatedBeginDate;
	}
	public void setEstimatedCost(String estimatedCost) {
		this.estimatedCost = estimatedCost;
	}
	public void setEstimatedEndDate(String estimatedEndDate) {
		this.estimatedEndDate = estimatedEndDate;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setOrderLat(Double orderLat) {
		this.orderLat = orderLat;
	}
	public void setOrderLong(Double orderLong) {
		this.orderLong = orderLong;
	}
	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setProblemType(String problemType) {
		this.problemType = problemType;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
	public void setReleaseUserMobile(String releaseUserMobile) {
		this.releaseUserMobile = releaseUserMobile;
	}
	public void setReleaseUserName(String releaseUserName) {
		this.releaseUserName = releaseUserName;
	}
	public void setServiceCustomer(String serviceCustomer) {
		this.serviceCustomer = serviceCustomer;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTaskFactor(String taskFactor) {
		this.taskFactor = taskFactor;
	}
	public void setTransformerNum(String transformerNum) {
		this.transformerNum = transformerNum;
	}
	public void setWorkerNum(String workerNum) {
		this.workerNum = workerNum;
	}
	
}
