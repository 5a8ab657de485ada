/*
 * Serializable site record holding a name, an address, a single gpsLocation string and the list of
 * TransformerRoom entries for the site. cpID refers to an owner by id, and nothing here checks it
 * against the Owner whose siteList holds this site.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;
import java.util.List;

public class Site implements Serializable {
	private String siteName;
	private String cpID;
	private String siteID;
	private String siteAddress;
	/**
	 * Location is one text value rather than separate latitude and longitude, so splitting it into
	 * coordinates is left to the caller.
	 */
	private String gpsLocation;
	private List<TransformerRoom> transformerRoomList;
	public String getCpID() {
		return cpID;
	}
	public String getGpsLocation() {
		return gpsLocation;
	}
	public String getSiteAddress() {
		return siteAddress;
	}
	public String getSiteID() {
		return siteID;
	}
	public String getSiteName() {
		return siteName;
	}
	public List<TransformerRoom> getTransformerRoomList() {
		return transformerRoomList;
	}
	public void setCpID(String cpID) {
		this.cpID = cpID;
	}
	public void setGpsLocation(String gpsLocation) {
		this.gpsLocation = gpsLocation;
	}
	public void setSiteAddress(String siteAddress) {
		this.siteAddress = siteAddress;
	}
	public void setSiteID(String siteID) {
		this.siteID = siteID;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public void setTransformerRoomList(List<TransformerRoom> transformerRoomList) {
		this.transformerRoomList = transformerRoomList;
	}
	
}
