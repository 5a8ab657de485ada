/*
 * Holds a longitude and latitude pair as boxed Doubles, both null until set and never
 * range-checked.
 */
package com.ixsarix.android.elec.domain;

/*
 * 上传的经纬度对象
 */
public class LatLong {
	//经度
	private Double longdata;
	//纬度
	private Double latdata;
	public Double getLatdata() {
		return latdata;
	}
	public Double getLongdata() {
		return longdata;
	}
	public void setLatdata(Double latdata) {
		this.latdata = latdata;
	}
	public void setLongdata(Double longdata) {
		this.longdata = longdata;
	}
}
