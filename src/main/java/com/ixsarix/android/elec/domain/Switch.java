/*
 * Serializable record of a switch's attributes: line name, maker and type details, year, id,
 * number, serial, and the dl and ia values. Every value is a String and none is parsed or checked,
 * so outYear and the number fields hold whatever text was set.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class Switch implements Serializable {
	private String dlNum;
	private String macType;
	private String dlType;
	private String lineName;
	private String macFactory;
	private String outYear;
	/**
	 * Five fields start with a capital letter. Bean introspection still derives names such as
	 * switchId from the getters, while tools that read fields by name see SwitchId.
	 */
	private String SwitchId;
	private String SwitchNo;
	private String ia;
	private String SwitchSerial;
	private String SwitchFactory;
	private String SwitchType;
	public String getDlNum() {
		return dlNum;
	}
	public String getDlType() {
		return dlType;
	}
	public String getIa() {
		return ia;
	}
	public String getLineName() {
		return lineName;
	}
	public String getMacFactory() {
		return macFactory;
	}
	public String getMacType() {
		return macType;
	}
	public String getOutYear() {
		return outYear;
	}
	public String getSwitchFactory() {
		return SwitchFactory;
	}
	public String getSwitchId() {
		return SwitchId;
	}
	public String getSwitchNo() {
		return SwitchNo;
	}
	public String getSwitchSerial() {
		return SwitchSerial;
	}
	public String getSwitchType() {
		return SwitchType;
	}
	public void setDlNum(String dlNum) {
		this.dlNum = dlNum;
	}
	public void setDlType(String dlType) {
		this.dlType = dlType;
	}
	public void setIa(String ia) {
		this.ia = ia;
	}
	public void setLineName(String lineName) {
		this.lineName = lineName;
	}
	public void setMacFactory(String macFactory) {
		this.macFactory = macFactory;
	}
	public void setMacType(String macType) {
		this.macType = macType;
	}
	public void setOutYear(String outYear) {
		this.outYear = outYear;
	}
	/**
	 * The parameter is lower-case and the field upper-case, so the assignment needs no this.
	 * qualifier. Renaming the parameter to match the field would make the line assign the
	 * parameter to itself.
	 */
	public void setSwitchFactory(String switchFactory) {
		SwitchFactory = switchFactory;
	}
	public void setSwitchId(String switchId) {
		SwitchId = switchId;
	}
	public void setSwitchNo(String switchNo) {
		SwitchNo = switchNo;
	}
	public void setSwitchSerial(String switchSerial) {
		SwitchSerial = switchSerial;
	}
	public void setSwitchType(String switchType) {
		SwitchType = switchType;
	}
	
}
