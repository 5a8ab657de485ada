/*
 * Holds one appraisal: each rating and the date are kept as strings exactly as set, with no
 * parsing or range checks, alongside a list of PayDeatilInfo entries.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

public class Appraise {
   private String total;//总体评价
   private String quality;//质量
   private String attitude;//服务态度
   private String efficiency;//效率
   private String tec;//专业技能  
   private String appraiseDate;//评价日期
   /**
    * Null until set. The setter stores the caller's list reference and the getter returns that
    * same reference, so changes made through either side show in both.
    */
   private List<PayDeatilInfo> dlist;
   
public String getTotal() {
	return total;
}

public void setTotal(String total) {
	this.total = total;
}

public String getQuality() {
	return quality;
}

public void setQuality(String quality) {
	this.quality = quality;
}

public String getAttitude() {
	return attitude;
}

public void setAttitude(String attitude) {
	this.attitude = attitude;
}

public String getEfficiency() {
	return efficiency;
}

public void setEfficiency(String efficiency) {
	this.efficiency = efficiency;
}

public String getTec() {
	return tec;
}

public void setTec(String tec) {
	this.tec = tec;
}

public String getAppraiseDate() {
	return appraiseDate;
}

public void setAppraiseDate(String appraiseDate) {
	this.appraiseDate = appraiseDate;
}



public List<PayDeatilInfo> getDlist() {
	return dlist;
}



public void setDlist(List<PayDeatilInfo> dlist) {
	this.dlist = dlist;
}
   
   
}
