/*
 * Identifies one distribution room by its own id and name, plus the ids of its site and
 * maintenance unit, all as strings. The class only stores these values and does not check that the
 * ids match any other record.
 */
package com.ixsarix.android.elec.domain;

/**
 * 配电室
 */
public class DistributionRoom {

	/**
	 * 运维单位-id
	 */
	private String cpId;

	/**
	 * 变电站-id
	 */
	private String siteId;

	/**
	 * 配电室-id
	 */
	private String subId;

	/**
	 * 配电室名称
	 */
	private String subName;

	public String getCpId() {
		return cpId;
	}

	public String getSiteId() {
		return siteId;
	}

	public String getSubId() {
		return subId;
	}

	public String getSubName() {
		return subName;
	}

	public void setCpId(final String cpId) {
		this.cpId = cpId;
	}

	public void setSiteId(final String siteId) {
		this.siteId = siteId;
	}

	public void setSubId(final String subId) {
		this.subId = subId;
	}

	public void setSubName(final String subName) {
		this.subName = subName;
	}

}
