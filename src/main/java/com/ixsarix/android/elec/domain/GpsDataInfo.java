/*
 * Carries one track sample: position, heading, speed, time, address and source type, each set and
 * read through plain accessors with no checks.
 */
package com.ixsarix.android.elec.domain;

/**
 * @Description 轨迹数据对象
 */
public class GpsDataInfo {
	/**
	 * Latitude and longitude are primitive doubles, so an unset coordinate reads as 0.0 rather
	 * than null; the hemisphere letters sit apart in latitudeNS and longitudeEW and are not
	 * applied to the sign here.
	 */
	private double latitude;
	private String latitudeNS;
	private double longitude;
	private String longitudeEW;
	private double direction;
	private double speed;
	/**
	 * The time stays a raw string; this class does no parsing or ordering.
	 */
	private String gpsTime;
	private String address;
	private String gpsType;//gps lbs
	
	public String getAddress() {
		return address;
	}
	public double getDirection() {
		return direction;
	}
	public String getGpsTime() {
		return gpsTime;
	}
	public String getGpsType() {
		return gpsType;
	}
	public double getLatitude() {
		return latitude;
	}
	public String getLatitudeNS() {
		return latitudeNS;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getLongitudeEW() {
		return longitudeEW;
	}
	public double getSpeed() {
		return speed;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setDirection(double direction) {
		this.direction = direction;
	}
	public void setGpsTime(String gpsTime) {
		this.gpsTime = gpsTime;
	}
	public void setGpsType(String gpsType) {
		this.gpsType = gpsType;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLatitudeNS(String latitudeNS) {
		this.latitudeNS = latitudeNS;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setLongitudeEW(String longitudeEW) {
		this.longitudeEW = longitudeEW;
	}
	public void setSpeed(double speed) {
		this.speed = speed;
	}
	
}
