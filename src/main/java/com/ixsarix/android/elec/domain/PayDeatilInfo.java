/*
 * Serializable per-user payment line holding identity, contact details, the fee paid and an
 * attached Appraise, and it is the element type of PayInfo's detail list. Default serialization
 * writes appraise too, so the Appraise object must itself be serializable at runtime or writing
 * fails with NotSerializableException.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class PayDeatilInfo implements Serializable {
	private String userId;
	private String userHead;
	private String name;
	private String userTel;
	/**
	 * payFee is text, so parse it before summing or comparing it.
	 */
	private String payFee;
	private Appraise appraise;
	public Appraise getAppraise() {
		return appraise;
	}
	public String getName() {
		return name;
	}
	public String getPayFee() {
		return payFee;
	}
	public String getUserHead() {
		return userHead;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserTel() {
		return userTel;
	}
	public void setAppraise(Appraise appraise) {
		this.appraise = appraise;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}
	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}
	
}
