package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.domain.Historyjilv;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Switch;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 设备台账接口：柜体与开关
 */
public class EquipmentApi2 extends BaseApi {

	private static final String PATH = "EQUIP/appEquipment2ForAnd.aspx";

	/**
	 * 查询设备详情：属性值、属性选项及该操作类型的历史记录（最新的在前）
	 * 
	 * @param qteqCode 设备类型
	 * @param operationType 操作类型 1巡检 2维保 3预试 4维修
	 */
	public static Map<String, Object> getEquipmentDetail(LoginInfo loginInfo,
			String cpId, String siteId, String subId, String qteqCode,
			String equipmentId, String operationType)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("getEquipmentDetail", loginInfo);
		jsonRequester.addParam("QTCP", cpId);
		jsonRequester.addParam("QTSITEID", siteId);
		jsonRequester.addParam("QTSUBID", subId);
		jsonRequester.addParam("QTEQCODE", qteqCode);
		jsonRequester.addParam("QTEQID", equipmentId);// 设备ID
		jsonRequester.addParam("QTTYPE", operationType);
		JSONObject jsonObject = jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8");
		Map<String, Object> map = EquipmentApi.resultMap(jsonObject);
		EquipmentApi.putAttributes(map, jsonObject);
		JSONArray historyList = jsonObject.getJSONArray("historyjilvList");
		if (historyList != null) {
			map.put("historyjilvList", historyList.toJavaList(Historyjilv.class));
		}
		return map;
	}

	/**
	 * 查询出线柜下的开关
	 */
	public static Map<String, Object> getSwitchList(LoginInfo loginInfo,
			String qteqCode, String cpId, String subId, String siteId,
			String equipmentId) throws UnsupportedEncodingException,
			HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("getSwitchList", loginInfo);
		jsonRequester.addParam("QTEQCODE", qteqCode);
		jsonRequester.addParam("QTCP", cpId);
		jsonRequester.addParam("QTSUBID", subId);
		jsonRequester.addParam("QTSITEID", siteId);
		jsonRequester.addParam("QTEQID", equipmentId);// 出线柜ID
		JSONObject jsonObject = jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8");
		Map<String, Object> map = EquipmentApi.resultMap(jsonObject);
		JSONArray switchsList = jsonObject.getJSONArray("switchsList");
		if (switchsList != null) {
			map.put("switchsList", switchsList.toJavaList(Switch.class));
		}
		return map;
	}

	/**
	 * 提交设备属性（有变化时）及操作记录
	 * 
	 * @param chooseFlag 运行情况 1正常 2异常
	 * @param subInfoG 巡检人
	 * @param subInfoH 巡检记录
	 * @param operationType 操作类型
	 * @param changedFlag 1：设备属性有变化
	 * @param choosesFlag 1：提交操作记录
	 */
	public static Map<String, Object> submitEquipmentData(LoginInfo loginInfo,
			List<EquType> equTypes, String chooseFlag, String subInfoG,
			String subInfoH, String operationType, String changedFlag,
			String choosesFlag, String equipmentId, String cpId, String siteId,
			String qteqCode, String subId) throws UnsupportedEncodingException,
			HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("submitEquipmentData", loginInfo);
		EquipmentApi.addAttributes(jsonRequester, equTypes);
		jsonRequester.addParam("QTRECORD", chooseFlag);
		jsonRequester.addParam("QTUSER", subInfoG);
		jsonRequester.addParam("QTCONTENT", subInfoH);
		jsonRequester.addParam("QTTYPE", operationType);
		jsonRequester.addParam("QTCHANGED", changedFlag);
		jsonRequester.addParam("QTCHOOSE", choosesFlag);
		jsonRequester.addParam("QTEQID", equipmentId);
		jsonRequester.addParam("QTCP", cpId);
		jsonRequester.addParam("QTSITEID", siteId);
		jsonRequester.addParam("QTEQCODE", qteqCode);
		jsonRequester.addParam("QTSUBID", subId);
		JSONObject jsonObject = jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8");
		return EquipmentApi.resultMap(jsonObject);
	}
}
