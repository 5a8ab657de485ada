package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.domain.OrderInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.BizFile;
import com.ixsarix.android.elec.domain.BugInfo;
import com.ixsarix.android.elec.domain.CheckItem;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Tower;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 线路巡线接口：杆塔与缺陷
 */
public class BugTowerApi extends BaseApi {

	private static final String PATH = "TOWER/appTowerForAnd.aspx";

	private static void post(RequestParams params, TextHttpResponseHandler handler) {
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	private static JSONObject post(JsonRequester jsonRequester)
			throws HttpHostConnectException {
		return jsonRequester.postJson(getServer() + File.separator + PATH, "UTF-8");
	}

	/** 缺陷的字段：名称与值依次排列 */
	private static String[] bugFields(BugInfo bugInfo, String towerId,
			String contentId, String photoPaths, String fileEdits) {
		return new String[] {
				"bugInfoId", toText(bugInfo.getBugInfoId()),
				"towerId", towerId,
				"contentId", contentId,
				"lineId", toText(bugInfo.getLineId()),// 线路
				"itemId", toText(bugInfo.getItemId()),// 检查项
				"bugId", toText(bugInfo.getBugId()),// 缺陷
				"position", toText(bugInfo.getPosition()),// 位置
				"direction", toText(bugInfo.getDirection()),// 大小号侧
				"remark", bugInfo.getRemark(),// 备注
				"photoPaths", photoPaths,// 新上传的照片：id1,id2,id3
				"fileEdits", fileEdits };// 替换的照片：原文件id|新文件路径,...
	}

	private static String toText(Object value) {
		return value == null ? "" : value.toString();
	}

	/**
	 * 巡检工单的杆塔列表
	 * 
	 * @param projectNo 工单的产品编号
	 * @param orderNo 工单号
	 */
	public static void requestTowerList(LoginInfo loginInfo, String projectNo,
			String orderNo, int pageSize, int pageIndex,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestTowerList", loginInfo);
		params.put("projectNo", projectNo);
		params.put("orderNo", orderNo);
		params.put("pageSize", String.valueOf(pageSize));
		params.put("pageIndex", String.valueOf(pageIndex));
		post(params, handler);
	}

	/**
	 * 解析杆塔列表：towerList, rs, msg, totalCnt
	 */
	public static Map<String, Object> parseTowerList(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("totalCnt", jsonObject.getIntValue("totalCnt"));
		JSONArray towers = jsonObject.getJSONArray("towerList");
		map.put("towerList", towers == null ? new ArrayList<Tower>()
				: JSON.parseArray(towers.toJSONString(), Tower.class));
		return map;
	}

	/**
	 * 工单全部巡检完成
	 */
	public static void modifyOrderState(LoginInfo loginInfo, String productNo,
			String orderNo, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("modifyOrderState", loginInfo);
		params.put("projectNo", productNo);
		params.put("orderNo", orderNo);
		post(params, handler);
	}

	/**
	 * 解析工单状态修改结果：result, remark
	 */
	public static Map<String, String> parseStateResult(String json)
			throws HttpHostConnectException {
		return parseResultRemark(json);
	}


	/**
	 * 杆塔的缺陷列表
	 */
	public static void requestBugList(String contentId, String towerId,
			LoginInfo loginInfo, int pageSize, int pageIndex,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestBugList", loginInfo);
		params.put("contentId", contentId);
		params.put("towerId", towerId);
		params.put("pageSize", String.valueOf(pageSize));
		params.put("pageIndex", String.valueOf(pageIndex));
		post(params, handler);
	}

	/**
	 * 解析缺陷列表：bugInfoList, msg, result, totalCnt
	 */
	public static Map<String, Object> parseBugList(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("totalCnt", jsonObject.getIntValue("totalCnt"));
		JSONArray bugs = jsonObject.getJSONArray("bugInfoList");
		map.put("bugInfoList", bugs == null ? new ArrayList<BugInfo>()
				: JSON.parseArray(bugs.toJSONString(), BugInfo.class));
		return map;
	}

	/**
	 * 删除缺陷
	 */
	public static void deleteBug(LoginInfo loginInfo, String bugInfoId,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("deleteBug", loginInfo);
		params.put("bugInfoId", bugInfoId);
		post(params, handler);
	}

	/**
	 * 解析删除结果：result, remark
	 */
	public static Map<String, String> parseStatusResult(String json)
			throws HttpHostConnectException {
		return parseResultRemark(json);
	}

	/**
	 * 缺陷录入的初始数据（检查项及其缺陷）
	 */
	public static void requestBugInitData(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		post(loginParams("requestBugInitData", loginInfo), handler);
	}

	/**
	 * 缺陷录入的初始数据（同步）
	 */
	public static Map<String, Object> fetchBugInitData(LoginInfo loginInfo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return readBugInitData(post(loginRequester("fetchBugInitData", loginInfo)));
	}

	/**
	 * 解析初始数据：result, itemList, remark
	 */
	public static Map<String, Object> parseBugInitData(String json)
			throws HttpHostConnectException {
		return readBugInitData(JSON.parseObject(json));
	}

	private static Map<String, Object> readBugInitData(JSONObject jsonObject) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray items = jsonObject.getJSONArray("itemList");
		map.put("itemList", items == null ? new ArrayList<CheckItem>()
				: JSON.parseArray(items.toJSONString(), CheckItem.class));
		return map;
	}

	/**
	 * 录入缺陷
	 * 
	 * @param photoPaths 上传后的照片id：id1,id2,id3
	 * @param fileEdits 替换的照片：原文件id|新文件路径,...
	 */
	public static void modifyBugAsync(LoginInfo loginInfo, BugInfo bugInfo,
			String towerId, String contentId, String photoPaths,
			String fileEdits, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("modifyBugAsync", loginInfo);
		String[] fields = bugFields(bugInfo, towerId, contentId, photoPaths, fileEdits);
		for (int i = 0; i < fields.length; i += 2) {
			params.put(fields[i], fields[i + 1]);
		}
		post(params, handler);
	}

	/**
	 * 解析缺陷保存结果：result, remark
	 */
	public static Map<String, String> parseModifyBugResult(String json)
			throws HttpHostConnectException {
		return parseResultRemark(json);
	}

	/**
	 * 修改缺陷（同步）
	 */
	public static Map<String, String> modifyBug(LoginInfo loginInfo,
			BugInfo bugInfo, String towerId, String contentId,
			String photoPaths, String fileEdits)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("modifyBug", loginInfo);
		String[] fields = bugFields(bugInfo, towerId, contentId, photoPaths, fileEdits);
		for (int i = 0; i < fields.length; i += 2) {
			jsonRequester.addParam(fields[i], fields[i + 1]);
		}
		JSONObject jsonObject = post(jsonRequester);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 缺陷详情（同步）：result, info, remark
	 */
	public static Map<String, Object> fetchBugInfo(LoginInfo loginInfo,
			String bugInfoId) throws UnsupportedEncodingException,
			HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("fetchBugInfo", loginInfo);
		jsonRequester.addParam("bugInfoId", bugInfoId);
		JSONObject jsonObject = post(jsonRequester);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONObject info = jsonObject.getJSONObject("info");
		if (info != null) {
			map.put("info", JSON.toJavaObject(info, BugInfo.class));
		}
		return map;
	}

	/**
	 * 杆塔照片
	 */
	public static void requestTowerFiles(String towerId, String contentId,
			LoginInfo loginInfo, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestTowerFiles", loginInfo);
		params.put("towerId", towerId);
		params.put("contentId", contentId);
		post(params, handler);
	}

	/**
	 * 解析杆塔照片：bizFileList, result, remark
	 */
	public static Map<String, Object> parseTowerFiles(String json)
			throws HttpHostConnectException {
		return readTowerFiles(JSON.parseObject(json));
	}

	/**
	 * 杆塔照片（同步）：bizFileList, result
	 */
	public static Map<String, Object> fetchTowerFiles(String towerId,
			String contentId, LoginInfo loginInfo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("fetchTowerFiles", loginInfo);
		jsonRequester.addParam("towerId", towerId);
		jsonRequester.addParam("contentId", contentId);
		return readTowerFiles(post(jsonRequester));
	}

	private static Map<String, Object> readTowerFiles(JSONObject jsonObject) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray files = jsonObject.getJSONArray("bizFileList");
		map.put("bizFileList", files == null ? new ArrayList<BizFile>()
				: JSON.parseArray(files.toJSONString(), BizFile.class));
		return map;
	}

	/**
	 * 巡线工单详情（同步）：result, order, remark
	 * 
	 * @param projectNo 工单的产品编号
	 * @param orderNo 工单号
	 */
	public static Map<String, Object> fetchOrderInfo(LoginInfo loginInfo,
			String projectNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("fetchOrderInfo", loginInfo);
		jsonRequester.addParam("projectNo", projectNo);
		jsonRequester.addParam("orderNo", orderNo);
		JSONObject jsonObject = post(jsonRequester);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONObject order = jsonObject.getJSONObject("order");
		if (order != null) {
			map.put("order", JSON.toJavaObject(order, OrderInfo.class));
		}
		return map;
	}

}
