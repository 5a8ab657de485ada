/*
 * Serializable bean for one defect entry: an id, a name, a Short order value and an item id;
 * CheckItem carries these in its bugList.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class Bug implements Serializable {
	private Long bugId;
	private String bugName;
	/**
	 * Short holds -32768 to 32767 and may be null. Compare values with equals, since boxed values
	 * outside the small cache are distinct objects.
	 */
	private Short orderNo;
	private Long itemId;

	public Long getBugId() {
		return bugId;
	}

	public void setBugId(Long bugId) {
		this.bugId = bugId;
	}

	public String getBugName() {
		return bugName;
	}

	public void setBugName(String bugName) {
		this.bugName = bugName;
	}

	public Short getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(Short orderNo) {
		this.orderNo = orderNo;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

}
