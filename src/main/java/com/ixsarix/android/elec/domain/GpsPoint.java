/*
 * Holds one track point: its own id, the owning trackId, and boxed coordinates that stay null
 * until set.
 */
package com.ixsarix.android.elec.domain;

public class GpsPoint {
	private Long pointId;
	private Double lng;
	private Double lat;
	
	public Long getTrackId() {
		return trackId;
	}
	public void setTrackId(Long trackId) {
		this.trackId = trackId;
	}
	/**
	 * Declared after its accessors; where a field is placed does not change behavior.
	 */
	private Long trackId;
	
	public Double getLat() {
		return lat;
	}
	public Double getLng() {
		return lng;
	}
	public Long getPointId() {
		return pointId;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public void setPointId(Long pointId) {
		this.pointId = pointId;
	}
	
}
