/*
 * Mutable threat report: id, description, type, address, text coordinates, status, report time, an
 * intro, and lists of ThreatInfoImages and ThreatInfoVoice attachments. Values are stored and
 * returned as given. The lists are kept by reference, so a caller that changes a list it passed in
 * or got back also changes this report. Unlike the route and payment records here, it is not
 * Serializable.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

public class ThreatInfos {
	private String threatId;
	private String threatDesc;
	private String threatType;
	private String threatAddress;
	/**
	 * The coordinates and reportTime are text, so parse them before any numeric or time
	 * comparison, and expect null when a report left them out.
	 */
	private String latitude;
	private String longitude;
	private String threatStatus;
	private String reportTime;
	private String threatIntro;
	/**
	 * imageList and voiceList start as null, not empty, so check for null before iterating either
	 * one.
	 */
	private List<ThreatInfoImages> imageList;
	private List<ThreatInfoVoice> voiceList;
	public List<ThreatInfoImages> getImageList() {
		return imageList;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getReportTime() {
		return reportTime;
	}
	public String getThreatAddress() {
		return threatAddress;
	}
	public String getThreatDesc() {
		return threatDesc;
	}
	public String getThreatId() {
		return threatId;
	}
	public String getThreatIntro() {
		return threatIntro;
	}
	public String getThreatStatus() {
		return threatStatus;
	}
	public String getThreatType() {
		return threatType;
	}
	public List<ThreatInfoVoice> getVoiceList() {
		return voiceList;
	}
	public void setImageList(List<ThreatInfoImages> imageList) {
		this.imageList = imageList;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setReportTime(String reportTime) {
		this.reportTime = reportTime;
	}
	public void setThreatAddress(String threatAddress) {
		this.threatAddress = threatAddress;
	}
	public void setThreatDesc(String threatDesc) {
		this.threatDesc = threatDesc;
	}
	public void setThreatId(String threatId) {
		this.threatId = threatId;
	}
	public void setThreatIntro(String threatIntro) {
		this.threatIntro = threatIntro;
	}
	public void setThreatStatus(String threatStatus) {
		this.threatStatus = threatStatus;
	}
	public void setThreatType(String threatType) {
		this.threatType = threatType;
	}
	public void setVoiceList(List<ThreatInfoVoice> voiceList) {
		this.voiceList = voiceList;
	}
	
}
