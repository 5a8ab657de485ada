package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class LoginInfo implements Serializable {
	private String loginName;
	private String loginPwd;
	private String userId;
	private String userName;
	private String userSex;
	private String userHead;
	private String integral;
	private Double balance;
	private Integer stateP;
	private Integer stateB;
	private Integer isOnline;
	private String remember;
	public String getLoginName() {
		return loginName;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public String getLoginPwd() {
		return loginPwd;
	}
	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserSex() {
		return userSex;
	}
	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}
	public String getUserHead() {
		return userHead;
	}
	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}
	public String getIntegral() {
		return integral;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public Double getBalance() {
		return balance;
	}
	public void setBalance(Double balance) {
		this.balance = balance;
	}
	public Integer getStateP() {
		return stateP;
	}
	public void setStateP(Integer stateP) {
		this.stateP = stateP;
	}
	public Integer getStateB() {
		return stateB;
	}
	public void setStateB(Integer stateB) {
		this.stateB = stateB;
	}
	public Integer getIsOnline() {
		return isOnline;
	}
	public void setIsOnline(Integer isOnline) {
		this.isOnline = isOnline;
	}
	public String getRemember() {
		return remember;
	}
	public void setRemember(String remember) {
		this.remember = remember;
	}
}
