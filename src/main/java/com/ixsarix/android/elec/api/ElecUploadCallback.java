package com.ixsarix.android.elec.api;

import org.json.JSONObject;

/**
 * 文件上传完成的回调
 */
public interface ElecUploadCallback {

	/**
	 * 上传完成
	 * 
	 * @param result 服务器的返回：result, remark, fileId, filepath
	 */
	void finishSubmit(JSONObject result);
}
