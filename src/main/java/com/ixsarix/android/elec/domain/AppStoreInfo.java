package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class AppStoreInfo implements Serializable {
	private Long frequency;
	private String verCode;
	private String verFilePah;
	private String changeInfo;
	private String must;
	public Long getFrequency() {
		return frequency;
	}
	public void setFrequency(Long frequency) {
		this.frequency = frequency;
	}
	public String getVerCode() {
		return verCode;
	}
	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}
	public String getVerFilePah() {
		return verFilePah;
	}
	public void setVerFilePah(String verFilePah) {
		this.verFilePah = verFilePah;
	}
	public String getChangeInfo() {
		return changeInfo;
	}
	public void setChangeInfo(String changeInfo) {
		this.changeInfo = changeInfo;
	}
	public String getMust() {
		return must;
	}
	public void setMust(String must) {
		this.must = must;
	}
}
