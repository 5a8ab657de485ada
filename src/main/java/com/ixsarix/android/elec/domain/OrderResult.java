/*
 * Selectable record of code values and a name, with a checked flag that marks an entry as chosen.
 * Every field starts as null except isChecked, which starts as false, and only its own setter
 * changes a value.
 */
package com.ixsarix.android.elec.domain;

public class OrderResult {
	private String code;
	private String codeId;
	private String codeOrder;
	private String name;
	private String outCode;
	private boolean isChecked;
	public String getCode() {
		return code;
	}
	public String getCodeId() {
		return codeId;
	}
	public String getCodeOrder() {
		return codeOrder;
	}
	public String getName() {
		return name;
	}
	public String getOutCode() {
		return outCode;
	}
	/**
	 * The boolean pair isChecked/setChecked follows bean naming, so introspection sees a property
	 * called checked, not isChecked.
	 */
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}
	public void setCodeOrder(String codeOrder) {
		this.codeOrder = codeOrder;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOutCode(String outCode) {
		this.outCode = outCode;
	}
	
	
}
