package com.ixsarix.android.elec.domain;

import java.util.List;

/**
 * This holds a line with its towers. getTowerList returns the stored list itself, so it is null
 * until setTowerList runs, and edits made through it change this object.
 */
public class Line {

	private Long lineId;

	private String lineName;

	private String remark;

	private List<Tower> towerList;

	/**
	 * @return the lineId
	 */
	public Long getLineId() {
		return lineId;
	}

	/**
	 * @return the lineName
	 */
	public String getLineName() {
		return lineName;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the towerList
	 */
	public List<Tower> getTowerList() {
		return towerList;
	}

	/**
	 * @param lineId
	 *            the lineId to set
	 */
	public void setLineId(Long lineId) {
		this.lineId = lineId;
	}

	/**
	 * @param lineName
	 *            the lineName to set
	 */
	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param towerList the towerList to set
	 */
	public void setTowerList(List<Tower> towerList) {
		this.towerList = towerList;
	}

}
