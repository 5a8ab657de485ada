package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class Viedo implements Serializable {
	private String viedoId;
	private String viedoUrl;
	private String viedoName;
	private String viedoContent;
	private String picUrl;
	private String allTime;
	private String viewTime;
	public String getViedoId() {
		return viedoId;
	}
	public void setViedoId(String viedoId) {
		this.viedoId = viedoId;
	}
	public String getViedoUrl() {
		return viedoUrl;
	}
	public void setViedoUrl(String viedoUrl) {
		this.viedoUrl = viedoUrl;
	}
	public String getViedoName() {
		return viedoName;
	}
	public void setViedoName(String viedoName) {
		this.viedoName = viedoName;
	}
	public String getViedoContent() {
		return viedoContent;
	}
	public void setViedoContent(String viedoContent) {
		this.viedoContent = viedoContent;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getAllTime() {
		return allTime;
	}
	public void setAllTime(String allTime) {
		this.allTime = allTime;
	}
	public String getViewTime() {
		return viewTime;
	}
	public void setViewTime(String viewTime) {
		this.viewTime = viewTime;
	}
}
