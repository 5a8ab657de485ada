/*
 * Bean for a certificate that can nest: subCertificates holds further Certificate objects, forming
 * a tree of any depth. The pass and validity flags are strings rather than booleans, so callers
 * compare their text.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

public class Certificate {
    private String certCode;
    private String certId;
    private String certImg;
    private String certName;
    private String isPass;
    private String isVaild;
    /**
     * Null until set, so a walk over the tree must handle null lists. Nothing here stops a
     * certificate from listing itself.
     */
    private List<Certificate> subCertificates;
    /**
     * Boxed, so null when unset; unboxing it to int without a check throws NullPointerException.
     */
    private Integer totalTime; //累计观看秒数
    public String getCertCode() {
        return certCode;
    }
    public String getCertId() {
        return certId;
    }
    public String getCertImg() {
        return certImg;
    }
    public String getCertName() {
        return certName;
    }
    public String getIsPass() {
        return isPass;
    }
    public String getIsVaild() {
        return isVaild;
    }
    public List<Certificate> getSubCertificates() {
        return subCertificates;
    }
    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }
    public void setCertId(String certId) {
        this.certId = certId;
    }
    public void setCertImg(String certImg) {
        this.certImg = certImg;
    }
    public void setCertName(String certName) {
        this.certName = certName;
    }
    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }
    public void setIsVaild(String isVaild) {
        this.isVaild = isVaild;
    }
    public void setSubCertificates(List<Certificate> subCertificates) {
        this.subCertificates = subCertificates;
    }
    public Integer getTotalTime() {
        return totalTime;
    }
    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }
}
