package com.ixsarix.android.elec.domain;

public class UserOrder {
	private String orderAcceptCnt;
	private String totalBusCnt;
	private String totalOnLine;
	private String userId;
	public String getOrderAcceptCnt() {
		return orderAcceptCnt;
	}
	public void setOrderAcceptCnt(String orderAcceptCnt) {
		this.orderAcceptCnt = orderAcceptCnt;
	}
	public String getTotalBusCnt() {
		return totalBusCnt;
	}
	public void setTotalBusCnt(String totalBusCnt) {
		this.totalBusCnt = totalBusCnt;
	}
	public String getTotalOnLine() {
		return totalOnLine;
	}
	public void setTotalOnLine(String totalOnLine) {
		this.totalOnLine = totalOnLine;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
