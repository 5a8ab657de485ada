/*
 * Serializable payment summary for one order: order identifiers, order cost, account cost, payment
 * date and the per-user breakdown in detailInfo. Values are stored as given and no total is
 * derived, so nothing checks that the detail fees add up to orderCost.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;
import java.util.List;

public class PayInfo implements Serializable {
	private String orderId;
	private String orderNo;
	private String orderCost;
	private String userId;
	private String accountCost;
	private String payDate;
	  /**
	   * Unlike the other fields, detailInfo has package access, so classes in this package can
	   * read or replace it without going through the setter.
	   */
	  List<PayDeatilInfo> detailInfo;
	  
	public String getAccountCost() {
		return accountCost;
	}
	public List<PayDeatilInfo> getDetailInfo() {
		return detailInfo;
	}
	public String getOrderCost() {
		return orderCost;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getPayDate() {
		return payDate;
	}
	public String getUserId() {
		return userId;
	}
	public void setAccountCost(String accountCost) {
		this.accountCost = accountCost;
	}
	public void setDetailInfo(List<PayDeatilInfo> detailInfo) {
		this.detailInfo = detailInfo;
	}
	public void setOrderCost(String orderCost) {
		this.orderCost = orderCost;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	 
}
