/*
 * Stores one history entry: company and equipment ids, a name, the record text, its result and a
 * time, all as plain strings with no parsing.
 */
package com.ixsarix.android.elec.domain;

/**
 * epc历史记录的
 */
public class Historyjilv {
	/**
	 * Every field, the ids included, is a String, so a caller holding numeric ids must convert
	 * them itself.
	 */
	private String consequence;
	private String cpId;
	private String eqId;
	private String name;
	private String record;
	private String time;
	public String getConsequence() {
		return consequence;
	}
	public String getCpId() {
		return cpId;
	}
	public String getEqId() {
		return eqId;
	}
	public String getName() {
		return name;
	}
	public String getRecord() {
		return record;
	}
	public String getTime() {
		return time;
	}
	public void setConsequence(String consequence) {
		this.consequence = consequence;
	}
	public void setCpId(String cpId) {
		this.cpId = cpId;
	}
	public void setEqId(String eqId) {
		this.eqId = eqId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRecord(String record) {
		this.record = record;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
