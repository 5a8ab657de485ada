/*
 * Bean describing one stored file: Long identifiers, a business type, a local name and a URL, each
 * settable with no checks. BugInfo holds a list of these.
 */
package com.ixsarix.android.elec.domain;

public class BizFile {
	/**
	 * Boxed Long ids stay null until set, so unboxing an unset id to long throws
	 * NullPointerException.
	 */
	private Long bizFileId;
	private String bizType;
	private Long objectId;
	private String localName;
	private String fileUrl;
	private Long fileId;
	public Long getBizFileId() {
		return bizFileId;
	}
	public void setBizFileId(Long bizFileId) {
		this.bizFileId = bizFileId;
	}
	public String getBizType() {
		return bizType;
	}
	public void setBizType(String bizType) {
		this.bizType = bizType;
	}
	public Long getObjectId() {
		return objectId;
	}
	public void setObjectId(Long objectId) {
		this.objectId = objectId;
	}
	public String getLocalName() {
		return localName;
	}
	public void setLocalName(String localName) {
		this.localName = localName;
	}
	public String getFileUrl() {
		return fileUrl;
	}
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	public Long getFileId() {
		return fileId;
	}
	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}
	
        
    

}
