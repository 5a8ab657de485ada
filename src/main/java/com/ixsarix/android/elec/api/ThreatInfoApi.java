package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.ThreatInfoImages;
import com.ixsarix.android.elec.domain.ThreatInfoVoice;
import com.ixsarix.android.elec.domain.ThreatInfos;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 隐患上报接口
 */
public class ThreatInfoApi extends BaseApi {

	private static final String PATH = "THREAT/appThreatForAnd.aspx";

	private static void post(RequestParams params, TextHttpResponseHandler handler) {
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	private static <T> List<T> listOf(JSONObject jsonObject, String key, Class<T> type) {
		JSONArray array = jsonObject.getJSONArray(key);
		return array == null ? new ArrayList<T>() : JSON.parseArray(array.toJSONString(), type);
	}

	/**
	 * 我上报的隐患列表
	 */
	public static void fetchThreatInfoList(LoginInfo loginInfo, int pageSize,
			int pageIndex, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("fetchThreatInfoList", loginInfo);
		params.put("pageSize", String.valueOf(pageSize));
		params.put("pageIndex", String.valueOf(pageIndex));
		post(params, handler);
	}

	/**
	 * 解析隐患列表：result, remark, threatInfosList, totalCnt
	 */
	public static Map<String, Object> parseThreatInfoList(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("totalCnt", jsonObject.getIntValue("totalCnt"));
		map.put("threatInfosList", listOf(jsonObject, "threatInfosList", ThreatInfos.class));
		return map;
	}

	/**
	 * 隐患详情
	 */
	public static void fetchThreatInfo(LoginInfo loginInfo, String threatId,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("fetchThreatInfo", loginInfo);
		params.put("threatId", threatId);
		post(params, handler);
	}

	/**
	 * 解析隐患详情：result, remark, threatInfos, voiceList, imageList
	 */
	public static Map<String, Object> parseThreatInfoDetail(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONObject threatInfos = jsonObject.getJSONObject("threatInfos");
		if (threatInfos != null) {
			map.put("threatInfos", JSON.toJavaObject(threatInfos, ThreatInfos.class));
		}
		map.put("voiceList", listOf(jsonObject, "voiceList", ThreatInfoVoice.class));
		map.put("imageList", listOf(jsonObject, "imageList", ThreatInfoImages.class));
		return map;
	}

	/**
	 * 上传隐患的照片或录音
	 */
	public static void uploadCommonFile(LoginInfo loginInfo, File file,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("uploadCommonFile", loginInfo);
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			handler.sendFailureMessage(0, null, null, e);
			return;
		}
		post(params, handler);
	}

	/**
	 * 解析上传结果：result, remark, fileId, fileUrl
	 */
	public static Map<String, String> parseUploadedFile(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("fileId", jsonObject.getString("fileId"));
		map.put("fileUrl", jsonObject.getString("fileUrl"));
		return map;
	}

	/**
	 * 上报隐患
	 * 
	 * @param photoIds 照片文件id：id1,id2,id3
	 * @param voiceFileId 录音文件id
	 */
	public static void uploadThreatInfo(LoginInfo loginInfo, String latitude,
			String longitude, String address, String desc, String photoIds,
			String voiceFileId, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("uploadThreatInfo", loginInfo);
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		params.put("address", address);
		params.put("desc", desc);
		params.put("photoIds", photoIds);
		params.put("voiceFileId", voiceFileId);
		post(params, handler);
	}

	/**
	 * 解析上报结果：result, remark
	 */
	public static Map<String, Object> parseResult(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}
}
