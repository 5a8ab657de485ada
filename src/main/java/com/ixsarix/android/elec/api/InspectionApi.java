/*
 * Wraps the inspection web service. Each public static method builds a form request, posts it to
 * the same INSPT/appTaskingEtgForAnd.aspx page under BaseApi.getServer(), and turns the JSON reply
 * into a HashMap. The GNID parameter picks the server operation. Every call also sends the trimmed
 * login name as imei, the PasswordEncoder-encoded password as authentication, and encod2=UTF-8.
 * Replies are read as a Results object holding result and remark, plus a top-level table1 array of
 * rows for the loading calls. The EquipmentInfo objects built by loadEquipmentList and
 * loadTaskEquipments carry the task ID and model type that loadEquipmentModels reads.
 */
package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.EquModel;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.RouteModel;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 巡线模块数据访问接口
 * 
 */
public class InspectionApi extends BaseApi {

	/**
	 * 提交方案值
	 * 
	 * @param loginInfo
	 * @param equModel
	 * @return
	 */
	public static Map<String, Object> submitItemValues(LoginInfo loginInfo,
			EquModel equModel) throws UnsupportedEncodingException, HttpHostConnectException {
		// Callers read the outcome from this map by key. The set of keys differs per method, and
		// the map is filled only after the post returns.
		Map<String, Object> map = new HashMap<String, Object>();
		JsonRequester jsonRequester = JsonRequester.newInstance();
		// TG006 selects the submit operation on the shared endpoint; the other methods differ
		// mainly in this code and in their parameters.
		jsonRequester.addParam("GNID", "TG006");
		// The login name is trimmed before sending, and a null name throws NullPointerException
		// here, before any request is made.
		jsonRequester.addParam("imei", loginInfo.getLoginName().trim());// 用户名
		jsonRequester.addParam("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		jsonRequester.addParam("QTTASK", equModel.getTaskId());// 巡视TASK_ID
		jsonRequester.addParam("QTITEM", equModel.getItemIds());// 项目ID的数组。如：1,2,3
		jsonRequester.addParam("encod2", "UTF-8");
		// Only the value list is URL-encoded before being added, e.g. "1,2,3" is sent as
		// "1%2C2%2C3". A null getValues() makes URLEncoder throw before posting.
		jsonRequester.addParam("QTVAL",
				URLEncoder.encode(equModel.getValues(), "UTF-8"));// 巡视方案值，如1,2,3
		// The post waits for the server's answer, which is decoded as UTF-8.
		// HttpHostConnectException is passed on to the caller rather than caught here.
		JSONObject jsonObject = jsonRequester.postJson(
				BaseApi.getServer() + File.separator
						+ "INSPT/appTaskingEtgForAnd.aspx", "UTF-8");
		// The reply is reduced to its Results object, which must be present for the next two lines
		// to work.
		jsonObject = jsonObject.getJSONObject("Results");
		// getIntValue yields 0 when result is missing. The loading methods in this class treat
		// only values above 0 as success.
		map.put("result", jsonObject.getIntValue("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 加载方案详情
	 * 
	 * @param loginInfo
	 * @param equipmentInfo
	 * @return
	 */
	public static Map<String, Object> loadEquipmentModels(
			LoginInfo loginInfo, EquipmentInfo equipmentInfo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JsonRequester jsonRequester = JsonRequester.newInstance();
		jsonRequester.addParam("GNID", "TG105");
		jsonRequester.addParam("imei", loginInfo.getLoginName().trim());// 用户名
		jsonRequester.addParam("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		// Model types "4" and "5" are requested by task alone, so no equipment ID is sent for
		// them. Any other type, including null, adds QTEQID.
		if (!"4".equals(equipmentInfo.getModelType())
				&& !"5".equals(equipmentInfo.getModelType())) {
			jsonRequester.addParam("QTEQID",
					String.valueOf(equipmentInfo.getEquipmentId()));// 设备ID
		}
		// String.valueOf turns a null task ID into the text "null" rather than leaving the
		// parameter out.
		jsonRequester.addParam("QTTASK", String.valueOf(equipmentInfo.getTaskId()));// 巡视TASK_ID
		jsonRequester.addParam("QTMODELTY",
				String.valueOf(equipmentInfo.getModelType()));// 方案类型
		jsonRequester.addParam("encod2", "UTF-8");
		JSONObject jsonObject = jsonRequester.postJson(
				BaseApi.getServer() + File.separator
						+ "INSPT/appTaskingEtgForAnd.aspx", "UTF-8");
		// The status lives in Results, while the rows are read from table1 at the top level of the
		// same reply, not inside Results.
		JSONObject compObject = jsonObject.getJSONObject("Results");
		int result = compObject.getIntValue("result");
		EquModel equModel = new EquModel();
		JSONArray jsonArray = jsonObject.getJSONArray("table1");
		List<EquModelItem> equModelItems = new ArrayList<EquModelItem>();
		// Rows are built only when result is positive and table1 exists. Otherwise the model gets
		// an empty item list rather than null, so callers can iterate it without checks.
		if (result > 0 && jsonArray != null) {
			JSONObject itemObject = null;
			EquModelItem equModelItem = null;
			for (int i = 0; i < jsonArray.size(); i++) {
				itemObject = jsonArray.getJSONObject(i);
				equModelItem = new EquModelItem();
				equModelItem.setItemId(itemObject.getString("HIS_ITEM_ID"));
				equModelItem.setItemName(itemObject.getString("ITEM_NAME"));
				equModelItem.setItemValue(itemObject.getString("ITEM_VALUE"));
				equModelItem.setDataType(itemObject
						.getString("VALUE_DATA_TYPE"));
				equModelItems.add(equModelItem);
			}
		}
		// The model is returned even on failure, so callers must look at remark or the list size;
		// this map carries no result key.
		equModel.setItemList(equModelItems);
		map.put("model", equModel);
		map.put("remark", compObject.getString("remark"));
		return map;
	}

	/**
	 * 更新巡视任务
	 * 
	 * @param loginInfo
	 * @param routeTaskInfo
	 * @return
	 */
	public static Map<String, Object> updateRouteTask(LoginInfo loginInfo,
			RouteTaskInfo routeTaskInfo) throws UnsupportedEncodingException, HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JsonRequester jsonRequester = JsonRequester.newInstance();
		// TG007 sends company and date, plus the task ID only when one is set.
		jsonRequester.addParam("GNID", "TG007");
		jsonRequester.addParam("imei", loginInfo.getLoginName().trim());// 用户名
		jsonRequester.addParam("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		jsonRequester.addParam("QTCP", routeTaskInfo.getCompanyId());// 单位ID
		jsonRequester.addParam("QTDATE", routeTaskInfo.getTaskDate()); // 任务日期
		// A null task ID leaves QTTASK out of the request entirely instead of sending an empty
		// value.
		if (routeTaskInfo.getTaskId() != null) {
			jsonRequester.addParam("QTTASK", routeTaskInfo.getTaskId());// 巡视TASK_ID
		}
		jsonRequester.addParam("encod2", "UTF-8");
		JSONObject jsonObject = jsonRequester.postJson(
				BaseApi.getServer() + File.separator
						+ "INSPT/appTaskingEtgForAnd.aspx", "UTF-8");
		jsonObject = jsonObject.getJSONObject("Results");
		map.put("result", jsonObject.getIntValue("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 加载设备列表(加载设备最新任务方案)
	 * 
	 * @param loginInfo
	 * @param taskId
	 * @return
	 */
	public static Map<String, Object> loadEquipmentList(LoginInfo loginInfo,
			String taskId) throws UnsupportedEncodingException, HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JsonRequester jsonRequester = JsonRequester.newInstance();
		// TG104 lists the equipment under one task. Unlike loadEquipmentListByTask, it also copies
		// each row's TASK_ID into the result.
		jsonRequester.addParam("GNID", "TG104");
		jsonRequester.addParam("imei", loginInfo.getLoginName().trim());// 用户名
		jsonRequester.addParam("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		jsonRequester.addParam("QTTASK", taskId);// 巡视TASK_ID
		jsonRequester.addParam("encod2", "UTF-8");
		JSONObject jsonObject = jsonRequester.postJson(
				BaseApi.getServer() + File.separator
						+ "INSPT/appTaskingEtgForAnd.aspx", "UTF-8");
		JSONObject compObject = jsonObject.getJSONObject("Results");
		int result = compObject.getIntValue("result");
		List<EquipmentInfo> equipmentInfos = new ArrayList<EquipmentInfo>();
		JSONArray jsonArray = jsonObject.getJSONArray("table1");
		// With a result of 0 or below, or no table1, the returned list is empty, never null, and
		// remark still carries the server's message.
		if (result > 0 && jsonArray != null) {
			EquipmentInfo equipmentInfo = null;
			JSONObject itemObject = null;
			for (int i = 0; i < jsonArray.size(); i++) {
				equipmentInfo = new EquipmentInfo();
				itemObject = jsonArray.getJSONObject(i);
				equipmentInfo.setEquipmentId(itemObject.getLong("HIS_EQ_ID"));
				equipmentInfo.setEquipmentName(itemObject.getString("EQ_NAME"));
				equipmentInfo
						.setModelType(itemObject.getString("MODEL_TYPE"));
				// This per-row task ID is what loadEquipmentModels later sends as QTTASK for the
				// same EquipmentInfo.
				equipmentInfo.setTaskId(itemObject.getString("TASK_ID"));
				equipmentInfo
						.setIsComplate(itemObject.getString("IS_COMPLATE"));
				equipmentInfos.add(equipmentInfo);
			}
		}
		map.put("equipmentList", equipmentInfos);
		map.put("remark", compObject.getString("remark"));
		return map;
	}

	/**
	 * 加载任务下的设备
	 * 
	 * @param loginInfo
	 * @param companyId
	 *            作为巡视TASK_ID 提交
	 * @param date
	 *            可选，作为设备ID 提交
	 * @return
	 */
	public static Map<String, Object> loadEquipmentListByTask(
			LoginInfo loginInfo, String companyId, String date)
			throws UnsupportedEncodingException, HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JsonRequester jsonRequester = JsonRequester.newInstance();
		jsonRequester.addParam("GNID", "TG103");
		jsonRequester.addParam("imei", loginInfo.getLoginName().trim());// 用户名
		jsonRequester.addParam("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		jsonRequester.addParam("QTTASK", companyId);// 巡视TASK_ID
		// When date is null, no QTEQID is sent, so the server receives the task parameter alone.
		if (date != null) {
			jsonRequester.addParam("QTEQID", date);// 设备ID
		}
		jsonRequester.addParam("encod2", "UTF-8");
		JSONObject jsonObject = jsonRequester.postJson(
				BaseApi.getServer() + File.separator
						+ "INSPT/appTaskingEtgForAnd.aspx", "UTF-8");
		JSONObject compObject = jsonObject.getJSONObject("Results");
		int result = compObject.getIntValue("result");
		List<EquipmentInfo> equipmentInfos = new ArrayList<EquipmentInfo>();
		JSONArray jsonArray = jsonObject.getJSONArray("table1");
		if (result > 0 && jsonArray != null) {
			EquipmentInfo taskInfo = null;
			for (int i = 0; i < jsonArray.size(); i++) {
				taskInfo = new EquipmentInfo();
				JSONObject itemObject = jsonArray.getJSONObject(i);
				taskInfo.setEquipmentId(itemObject.getLong("HIS_EQ_ID"));
				taskInfo.setEquipmentName(itemObject.getString("EQ_NAME"));
				// This loop sets no task ID or company ID, unlike loadEquipmentList and
				// loadTaskEquipments.
				taskInfo.setModelType(itemObject.getString("MODEL_TYPE"));
				taskInfo.setIsComplate(itemObject.getString("IS_COMPLATE"));
				equipmentInfos.add(taskInfo);
			}
		}
		map.put("equipmentList", equipmentInfos);
		map.put("remark", compObject.getString("remark"));
		return map;
	}

	/**
	 * 加载巡视任务
	 * 
	 * @param loginInfo
	 * @param startTime
	 * @param endTime
	 * @param pageSize
	 * @param pageIndex
	 * @param comName
	 * @param type
	 * @return
	 */
	public static Map<String, Object> loadRouteTasks(LoginInfo loginInfo,
			String startTime, String endTime, int pageSize, int pageIndex,
			String comName, int type) throws UnsupportedEncodingException, HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JsonRequester jsonRequester = JsonRequester.newInstance();
		// TG106 returns one page of route tasks, filtered by a time range, a name and a model
		// type, with a nested model list for each task.
		jsonRequester.addParam("GNID", "TG106");
		jsonRequester.addParam("imei", loginInfo.getLoginName().trim());// 用户名
		jsonRequester.addParam("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		// Paging values are sent as decimal text, e.g. pageIndex 2 with pageSize 20 becomes
		// QTPINDEX=2 and QTPSIZE=20.
		jsonRequester.addParam("QTPINDEX", String.valueOf(pageIndex));// 当前页码
		jsonRequester.addParam("QTPSIZE", String.valueOf(pageSize));// 每页长度
		// Both times are URL-encoded before being added, e.g. "08:30" becomes "08%3A30" and a
		// space becomes "+". A null start or end time throws before any request.
		jsonRequester.addParam("QTD1", URLEncoder.encode(startTime, "UTF-8"));// 日期1，用于筛选
		jsonRequester.addParam("QTD2", URLEncoder.encode(endTime, "UTF-8"));// 日期2，用于筛选
		// Unlike the times, the name filter is added without URL encoding.
		jsonRequester.addParam("QTVAL", comName);// 名称1，用于筛选
		jsonRequester.addParam("QTVAL1", String.valueOf(type));// 方案类型,用于筛选
		jsonRequester.addParam("encod2", "UTF-8");
		JSONObject jsonObject = jsonRequester.postJson(
				BaseApi.getServer() + File.separator
						+ "INSPT/appTaskingEtgForAnd.aspx", "UTF-8");
		JSONObject compObject = jsonObject.getJSONObject("Results");
		int result = compObject.getIntValue("result");
		List<RouteTaskInfo> taskInfos = new ArrayList<RouteTaskInfo>();
		JSONArray jsonArray = jsonObject.getJSONArray("table1");
		if (result > 0 && jsonArray != null) {
			RouteTaskInfo taskInfo = null;
			for (int i = 0; i < jsonArray.size(); i++) {
				taskInfo = new RouteTaskInfo();
				JSONObject itemObject = jsonArray.getJSONObject(i);
				taskInfo.setTaskId(itemObject.getString("TASK_ID"));
				taskInfo.setCompanyName(itemObject.getString("CP_NAME"));
				taskInfo.setCompanyId(itemObject.getString("CP_ID"));
				taskInfo.setTaskDate(itemObject.getString("TASK_DAY"));
				taskInfo.setTaskUser(itemObject.getString("TASK_USER"));
				taskInfo.setIsCompate(itemObject.getString("IS_COMPLATE"));
				taskInfo.setUserName(itemObject.getString("TELMAN"));
				taskInfo.setUserPhone(itemObject.getString("TEL"));
				// 获取方案
				JSONArray modelArray = itemObject.getJSONArray("MODEL_LIST");
				List<RouteModel> routeModels = new ArrayList<RouteModel>();
				JSONObject modelObject = null;
				for (int j = 0; j < modelArray.size(); j++) {
					modelObject = modelArray.getJSONObject(j);
					RouteModel routeModel = new RouteModel();
					routeModel.setModelName(modelObject.getString("MODEL_NAME"));
					routeModel.setModelType(modelObject.getString("MODEL_TYPE"));
					routeModel.setTaskId(modelObject.getString("TASK_ID"));
					// The completion flag comes from the enclosing task row, itemObject, so all
					// models of one task share that task's IS_COMPLATE value.
					routeModel.setIsComplete(itemObject
							.getString("IS_COMPLATE"));
					routeModels.add(routeModel);
				}
				taskInfo.setModelList(routeModels);
				taskInfos.add(taskInfo);
			}
		}
		map.put("taskList", taskInfos);
		// TotalCount is stored as whatever type the JSON holds, or null if absent, so callers
		// convert it themselves when working out page counts.
		map.put("totalCnt", compObject.get("TotalCount"));
		map.put("remark", compObject.getString("remark"));
		// Here result is stored as a String, unlike the Integer put by submitItemValues and
		// updateRouteTask, so a cast to Integer on this key would throw ClassCastException.
		map.put("result", compObject.getString("result"));
		return map;
	}

	/***
	 * 加载设备
	 * 
	 * @param modeType
	 *            检测方案类型
	 * @param companyId
	 *            单位ID
	 * @param date
	 *            检测日期
	 * @return
	 */
	public static Map<String, Object> loadTaskEquipments(LoginInfo loginInfo,
			String modeType, String companyId, String date)
			throws UnsupportedEncodingException, HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JsonRequester jsonRequester = JsonRequester.newInstance();
		// TG102 lists equipment tasks for a model type, company and date. These three values are
		// added as given, without URL encoding or null checks.
		jsonRequester.addParam("GNID", "TG102");
		jsonRequester.addParam("imei", loginInfo.getLoginName().trim());// 用户名
		jsonRequester.addParam("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		jsonRequester.addParam("QTMODELTY", modeType);// 检测方案类型
		jsonRequester.addParam("QTCP", companyId);// 单位ID
		jsonRequester.addParam("QTDATE", date);// 检测日期
		jsonRequester.addParam("encod2", "UTF-8");
		JSONObject jsonObject = jsonRequester.postJson(
				BaseApi.getServer() + File.separator
						+ "INSPT/appTaskingEtgForAnd.aspx", "UTF-8");
		JSONObject compObject = jsonObject.getJSONObject("Results");
		int result = compObject.getIntValue("result");
		List<EquipmentInfo> equipmentInfos = new ArrayList<EquipmentInfo>();
		JSONArray jsonArray = jsonObject.getJSONArray("table1");
		if (result > 0 && jsonArray != null) {
			EquipmentInfo taskInfo = null;
			for (int i = 0; i < jsonArray.size(); i++) {
				taskInfo = new EquipmentInfo();
				JSONObject itemObject = jsonArray.getJSONObject(i);
				taskInfo.setEquipmentId(itemObject.getLong("HIS_EQ_ID"));
				// The display name is filled from TASK_HOUR in this call, so callers get the task
				// hour where the other listing calls give EQ_NAME.
				taskInfo
						.setEquipmentName(itemObject.getString("TASK_HOUR"));
				taskInfo.setModelType(itemObject.getString("MODEL_TYPE"));
				taskInfo.setTaskId(itemObject.getString("TASK_ID"));
				taskInfo.setCompanyId(itemObject.getString("CP_ID"));
				taskInfo.setIsComplate(itemObject.getString("IS_COMPLATE"));
				// COULD_DO is read only in this listing, so EquipmentInfo objects from the other
				// methods never have it set by this class.
				taskInfo.setIsCouldDo(itemObject.getString("COULD_DO"));
				equipmentInfos.add(taskInfo);
			}
		}
		// The failure shape matches the other listings: an empty list plus remark, with no result
		// key for the caller.
		map.put("equipmentList", equipmentInfos);
		map.put("remark", compObject.getString("remark"));
		return map;

	}
}
