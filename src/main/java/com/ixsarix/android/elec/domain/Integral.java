/*
 * Holds one points record: amount and number as strings, a boxed integer type, and creation and
 * validity dates.
 */
package com.ixsarix.android.elec.domain;

public class Integral {
	private String integral;
	private String integralNo;
	/**
	 * Boxed, so an unset type is null rather than 0.
	 */
	private Integer integralType;
	private String createDate;
	/**
	 * A plain string; nothing here compares it with createDate or the current time.
	 */
	private String validDate;
	
	public String getCreateDate() {
		return createDate;
	}
	public String getIntegral() {
		return integral;
	}
	public String getIntegralNo() {
		return integralNo;
	}
	public Integer getIntegralType() {
		return integralType;
	}
	public String getValidDate() {
		return validDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public void setIntegralNo(String integralNo) {
		this.integralNo = integralNo;
	}
	public void setIntegralType(Integer integralType) {
		this.integralType = integralType;
	}
	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}
	
	
}
