/*
 * Serializable bean pairing an item id and name with the list of Bug objects under it.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;
import java.util.List;

public class CheckItem implements Serializable{
	private Long itemId;
	private String itemName;
private List<Bug> bugList;

public Long getItemId() {
	return itemId;
}

public void setItemId(Long itemId) {
	this.itemId = itemId;
}

public String getItemName() {
	return itemName;
}

public void setItemName(String itemName) {
	this.itemName = itemName;
}

public List<Bug> getBugList() {
	return bugList;
}

/**
 * Stores the given list itself, not a copy, so later changes to that list show through getBugList.
 */
public void setBugList(List<Bug> bug) {
	this.bugList = bug;
}

}
