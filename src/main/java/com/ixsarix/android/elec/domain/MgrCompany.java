/*
 * Holds five string values for one record, each read and written only through its own getter and
 * setter, with no checks. It implements Serializable but declares no serialVersionUID, so Java
 * serialization uses the default computed one.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class MgrCompany implements Serializable {
	private String cpId;
	private String managerTel;
	private String mcId;
	private String mcName;
	private String siteId;

	public String getCpId() {
		return cpId;
	}

	public String getManagerTel() {
		return managerTel;
	}

	public String getMcId() {
		return mcId;
	}

	public String getMcName() {
		return mcName;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	public void setManagerTel(String managerTel) {
		this.managerTel = managerTel;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId;
	}

	public void setMcName(String mcName) {
		this.mcName = mcName;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	
}
