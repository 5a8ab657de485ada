package com.ixsarix.android.elec.common;

/**
 * 订单现场照片：照片编号与地址
 */
public class FileItem {

	private String fileId;
	private String filePath;

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
