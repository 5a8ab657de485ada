/*
 * Groups the estimate date, pay date and account cost of one estimate, all unparsed strings, with
 * a list of EstimateInfo entries.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

public class EstimatePayInfo {

	private String estimateDate;
	private String accountCost;
	private String payDate;
	
	/**
	 * Null until setEstimateInfoList is called; the setter keeps the caller's list rather than a
	 * copy.
	 */
	private List<EstimateInfo> estimateInfoList;

	
	public String getAccountCost() {
		return accountCost;
	}

	public String getEstimateDate() {
		return estimateDate;
	}

	public List<EstimateInfo> getEstimateInfoList() {
		return estimateInfoList;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setAccountCost(String accountCost) {
		this.accountCost = accountCost;
	}

	public void setEstimateDate(String estimateDate) {
		this.estimateDate = estimateDate;
	}

	public void setEstimateInfoList(List<EstimateInfo> estimateInfoList) {
		this.estimateInfoList = estimateInfoList;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	
}
