/*
 * Carries four string values through plain getters and setters with no validation, and every field
 * stays null until set. All four are text, so any arithmetic or comparison on them needs the
 * caller to parse them first.
 */
package com.ixsarix.android.elec.domain;

public class MockExamination{

	private String setBasePass;
	private String setBaseTotal;
	private String setBaseTime;
	private String examNum;

	public String getSetBasePass() {
		return setBasePass;
	}

	public void setSetBasePass(String setBasePass) {
		this.setBasePass = setBasePass;
	}

	public String getSetBaseTotal() {
		return setBaseTotal;
	}

	public void setSetBaseTotal(String setBaseTotal) {
		this.setBaseTotal = setBaseTotal;
	}

	public String getSetBaseTime() {
		return setBaseTime;
	}

	public void setSetBaseTime(String setBaseTime) {
		this.setBaseTime = setBaseTime;
	}

	public String getExamNum() {
		return examNum;
	}

	public void setExamNum(String examNum) {
		this.examNum = examNum;
	}
}
