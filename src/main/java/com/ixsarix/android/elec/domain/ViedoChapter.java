package com.ixsarix.android.elec.domain;

import java.io.Serializable;
import java.util.List;

public class ViedoChapter implements Serializable {
	private String chapterName;
	private List<Viedo> vList;
	private boolean choose;
	public String getChapterName() {
		return chapterName;
	}
	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
	public List<Viedo> getvList() {
		return vList;
	}
	public void setvList(List<Viedo> vList) {
		this.vList = vList;
	}
	public boolean isChoose() {
		return choose;
	}
	public void setChoose(boolean choose) {
		this.choose = choose;
	}
}
