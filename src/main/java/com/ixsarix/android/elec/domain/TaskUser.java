/*
 * Mutable person record linked to a cp by cpId, with login and contact details, an isSelf flag
 * held as text, and sex held as an Integer code. It is not Serializable, and nothing here
 * validates the codes documented on the fields.
 */
package com.ixsarix.android.elec.domain;

public class TaskUser {
	/**
	 * Every field has package access, so code in the same package can set fields directly without
	 * going through the setters.
	 */
	String taskUserId;		//运维人员id
	String cpId;			//所属id
	String taskUserName;	//运维人员名
	String isSelf;			//是否是自己 （0：网站推送，1：自己的协助人员）
	/**
	 * sex is an Integer, not an int, so it stays null until set, and unboxing it before then
	 * throws NullPointerException.
	 */
	Integer sex;			//性别 （0：女，1：男）
	String idCard;			//身份证号
	String loginName;		//登陆名
	String mobileNumber;	//手机
	
	public String getCpId() {
		return cpId;
	}
	public void setCpId(String cpId) {
		this.cpId = cpId;
	}
	public String getIdCard() {
		return idCard;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public String getIsSelf() {
		return isSelf;
	}
	public void setIsSelf(String isSelf) {
		this.isSelf = isSelf;
	}
	public String getLoginName() {
		return loginName;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public Integer getSex() {
		return sex;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public String getTaskUserId() {
		return taskUserId;
	}
	public void setTaskUserId(String taskUserId) {
		this.taskUserId = taskUserId;
	}
	public String getTaskUserName() {
		return taskUserName;
	}
	public void setTaskUserName(String taskUserName) {
		this.taskUserName = taskUserName;
	}
	
}
