/*
 * Pairs a name with a list of ServiceItem entries as a mutable bean. The list is stored and
 * returned by reference and is null until set.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

/**
 * 服务项
 */
public class DataBase {

	private String name;
	private List<ServiceItem> serviceItemList;

	public String getName() {
		return name;
	}

	public List<ServiceItem> getServiceItemList() {
		return serviceItemList;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setServiceItemList(final List<ServiceItem> serviceItemList) {
		this.serviceItemList = serviceItemList;
	}

}
