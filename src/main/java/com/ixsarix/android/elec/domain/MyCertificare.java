/*
 * Holds values read from a fastjson JSONObject or set one by one, and can also act as a wrapper
 * carrying rs, msg and a nested list of further instances in mycare. The JSON constructor fills
 * only elecCode, elecName and cnt; rs, msg and mycare stay null until set.
 */
package com.ixsarix.android.elec.domain;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class MyCertificare {
	
	private String elecCode;
	private String elecName;
	private String cnt;
	private String rs;
	private String msg;
	private List<MyCertificare> mycare;

	/**
	 * Leaves every field null, for filling through the setters.
	 */
	public MyCertificare() {
	}

	/**
	 * getString returns null for a missing key, so absent keys give null fields rather than an
	 * error; a null json throws NullPointerException on the first call.
	 */
	public MyCertificare(JSONObject json) {
		this.elecCode = json.getString("elecCode");
		this.elecName = json.getString("elecName");
		this.cnt = json.getString("cnt");
	}

	public String getCnt() {
		return cnt;
	}

	public String getElecCode() {
		return elecCode;
	}

	public String getElecName() {
		return elecName;
	}

	public String getMsg() {
		return msg;
	}

	public List<MyCertificare> getMycare() {
		return mycare;
	}

	public String getRs() {
		return rs;
	}

	public void setCnt(String cnt) {
		this.cnt = cnt;
	}

	public void setElecCode(String elecCode) {
		this.elecCode = elecCode;
	}

	public void setElecName(String elecName) {
		this.elecName = elecName;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setMycare(List<MyCertificare> mycare) {
		this.mycare = mycare;
	}

	public void setRs(String rs) {
		this.rs = rs;
	}

}
