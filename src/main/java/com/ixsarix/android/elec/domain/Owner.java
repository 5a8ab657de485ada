/*
 * Serializable owner record that carries the cp fields and the list of Site objects belonging to
 * it. No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * renaming a field therefore stops previously serialized instances from being read back.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;
import java.util.List;

public class Owner implements Serializable {
	private String cpName;
	private String cpID;
	private String cpContract;
	private String cpTel;
	private List<Site> siteList;
	
	public String getCpContract() {
		return cpContract;
	}
	public String getCpID() {
		return cpID;
	}
	public String getCpName() {
		return cpName;
	}
	public String getCpTel() {
		return cpTel;
	}
	public List<Site> getSiteList() {
		return siteList;
	}
	public void setCpContract(String cpContract) {
		this.cpContract = cpContract;
	}
	public void setCpID(String cpID) {
		this.cpID = cpID;
	}
	public void setCpName(String cpName) {
		this.cpName = cpName;
	}
	public void setCpTel(String cpTel) {
		this.cpTel = cpTel;
	}
	public void setSiteList(List<Site> siteList) {
		this.siteList = siteList;
	}
	
	
}
