/*
 * Carries one coupon's id, face value, product type, validity dates, use state and use date, all
 * as plain strings with a getter and setter each. No date is parsed and no state code is checked,
 * so comparing dates or face values needs conversion by the caller.
 */
package com.ixsarix.android.elec.domain;

/**
 * 优惠卷
 */
public class DisCount {

	/**
	 * 优惠券ID
	 */
	private String couponsId;
	/**
	 * 失效时间
	 */
	private String endDate;
	/**
	 * 面值
	 */
	private String faceVal;
	/**
	 * 产品类型
	 */
	private String productType;
	/**
	 * 开始时间
	 */
	private String startDate;
	/**
	 * 使用状态
	 */
	private String state;
	/**
	 * 使用时间
	 */
	private String useDate;

	public String getCouponsId() {
		return couponsId;
	}

	public String getEndDate() {
		return endDate;
	}

	/**
	 * Face value is returned as the stored text, with no number or currency formatting applied.
	 */
	public String getFaceVal() {
		return faceVal;
	}

	public String getProductType() {
		return productType;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getState() {
		return state;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setCouponsId(final String couponsId) {
		this.couponsId = couponsId;
	}

	public void setEndDate(final String endDate) {
		this.endDate = endDate;
	}

	public void setFaceVal(final String faceVal) {
		this.faceVal = faceVal;
	}

	public void setProductType(final String productType) {
		this.productType = productType;
	}

	public void setStartDate(final String startDate) {
		this.startDate = startDate;
	}

	public void setState(final String state) {
		this.state = state;
	}

	public void setUseDate(final String useDate) {
		this.useDate = useDate;
	}

}
