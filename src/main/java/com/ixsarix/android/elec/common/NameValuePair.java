package com.ixsarix.android.elec.common;

/**
 * Mutable holder for one string key and its value. Both fields start as null.
 */
public class NameValuePair{
	/**
	 * key 值.
	 */
	private String name;
	/**
	 * value 值.
	 */
	private String value;
	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name
	 *            设置 name
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value
	 *            设置 value
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
}
