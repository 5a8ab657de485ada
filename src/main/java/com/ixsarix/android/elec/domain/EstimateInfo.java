/*
 * Pairs a code with a score held as text and a boxed integer value; nothing here converts between
 * score and value.
 */
package com.ixsarix.android.elec.domain;

public class EstimateInfo {
	private String score;
	private String code;	
	private Integer value;
	
	public String getCode() {
		return code;
	}
	public String getScore() {
		return score;
	}
	public Integer getValue() {
		return value;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setValue(Integer value) {
		this.value = value;
	}

}
