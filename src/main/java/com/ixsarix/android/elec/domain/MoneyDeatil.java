/*
 * Holds five string values through plain getters and setters with no validation or conversion.
 * Because money is a String, any sum or comparison must parse it first, and nothing here rejects
 * text that will not parse. The class does not implement Serializable.
 */
package com.ixsarix.android.elec.domain;

public class MoneyDeatil {

	private String operData;
	private String   money;
	private String  moneyType;
	private String state;
	private String menuNo;
	
	public String getOperData() {
		return operData;
	}
	public void setOperData(String operData) {
		this.operData = operData;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getMoneyType() {
		return moneyType;
	}
	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getMenuNo() {
		return menuNo;
	}
	public void setMenuNo(String menuNo) {
		this.menuNo = menuNo;
	}
	
}
