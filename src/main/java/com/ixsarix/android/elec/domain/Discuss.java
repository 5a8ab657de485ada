/*
 * Holds like and dislike counts together with two flags for whether a like or dislike was given.
 * Flags and counts are set independently, so changing a flag never changes a count. It implements
 * Serializable.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

/**
 * 评价实体类
 */
public class Discuss implements Serializable {

	private int laudCnt;
	private int stepCnt;
	private boolean laud;
	private boolean step;

	public int getLaudCnt() {
		return this.laudCnt;
	}

	public int getStepCnt() {
		return this.stepCnt;
	}

	public boolean isLaud() {
		return this.laud;
	}

	public boolean isStep() {
		return this.step;
	}

	public void setLaud(final boolean laud) {
		this.laud = laud;
	}

	public void setLaudCnt(final int laudCnt) {
		this.laudCnt = laudCnt;
	}

	public void setStep(final boolean step) {
		this.step = step;
	}

	public void setStepCnt(final int stepCnt) {
		this.stepCnt = stepCnt;
	}
}
