package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class Tower implements Serializable {
	private String towerId;
	private String contentId;
	private String lineIds;
	private String lineName;
	private String towerNo;
	private String towerType;
	public String getTowerId() {
		return towerId;
	}
	public void setTowerId(String towerId) {
		this.towerId = towerId;
	}
	public String getContentId() {
		return contentId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public String getLineIds() {
		return lineIds;
	}
	public void setLineIds(String lineIds) {
		this.lineIds = lineIds;
	}
	public String getLineName() {
		return lineName;
	}
	public void setLineName(String lineName) {
		this.lineName = lineName;
	}
	public String getTowerNo() {
		return towerNo;
	}
	public void setTowerNo(String towerNo) {
		this.towerNo = towerNo;
	}
	public String getTowerType() {
		return towerType;
	}
	public void setTowerType(String towerType) {
		this.towerType = towerType;
	}
}
