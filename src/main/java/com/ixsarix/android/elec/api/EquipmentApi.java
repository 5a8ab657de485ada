package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.EquInfo;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 设备台账接口
 */
public class EquipmentApi extends BaseApi {

	private static final String PATH = "EQUIP/appEquipmentForAnd.aspx";

	/**
	 * 返回结果及提示信息
	 */
	static Map<String, Object> resultMap(JSONObject jsonObject) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 设备属性列表（list）及属性的选项（code：属性编码 → 选项值 → 选项名称，按服务器给出的顺序）
	 */
	static void putAttributes(Map<String, Object> map, JSONObject jsonObject) {
		JSONArray list = jsonObject.getJSONArray("list");
		if (list != null) {
			map.put("list", list.toJavaList(EquType.class));
		}
		JSONObject codes = jsonObject.getJSONObject("code");
		if (codes != null) {
			Map<String, Map<String, String>> codeMap = new HashMap<String, Map<String, String>>();
			for (String attrCode : codes.keySet()) {
				Map<String, String> options = new LinkedHashMap<String, String>();
				JSONArray array = codes.getJSONArray(attrCode);
				for (int i = 0; i < array.size(); i++) {
					options.put(array.getJSONObject(i).getString("key"),
							array.getJSONObject(i).getString("value"));
				}
				codeMap.put(attrCode, options);
			}
			map.put("code", codeMap);
		}
	}

	/**
	 * 设备属性的编码（QTKEY）和值（QTVAL，各值分别URL编码），以逗号分隔
	 */
	static void addAttributes(JsonRequester jsonRequester, List<EquType> equTypes)
			throws UnsupportedEncodingException {
		StringBuilder keys = new StringBuilder();
		StringBuilder values = new StringBuilder();
		if (equTypes != null) {
			for (EquType equType : equTypes) {
				if (keys.length() > 0) {
					keys.append(",");
					values.append(",");
				}
				keys.append(equType.getCode());
				values.append(URLEncoder.encode(
						equType.getValue() == null ? "" : equType.getValue(), "UTF-8"));
			}
		}
		jsonRequester.addParam("QTKEY", keys.toString());
		jsonRequester.addParam("QTVAL", values.toString());
	}

	/**
	 * 查询设备类型（分组，每组带typeList）
	 */
	public static Map<String, Object> queryEquipmentTypes(LoginInfo loginInfo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryEquipmentTypes", loginInfo);
		JSONObject jsonObject = jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8");
		Map<String, Object> map = resultMap(jsonObject);
		JSONArray sortList = jsonObject.getJSONArray("sortList");
		if (sortList != null) {
			map.put("sortList", sortList.toJavaList(EquType.class));
		}
		return map;
	}

	/**
	 * 分页查询配电房的设备
	 * 
	 * @param typeCode 设备类型，为空时查询所有类型
	 */
	public static Map<String, Object> queryEquipmentList(String typeCode,
			String cpId, String siteId, String subId, int pageSize,
			int pageIndex, LoginInfo loginInfo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryEquipmentList", loginInfo);
		jsonRequester.addParam("QTEQCODE", typeCode);// 设备类型
		jsonRequester.addParam("QTCP", cpId);// 业主ID
		jsonRequester.addParam("QTSITEID", siteId);// 站点ID
		jsonRequester.addParam("QTSUBID", subId);// 配电房ID
		jsonRequester.addParam("QTPSIZE", String.valueOf(pageSize));
		jsonRequester.addParam("QTPINDEX", String.valueOf(pageIndex));
		JSONObject jsonObject = jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8");
		Map<String, Object> map = resultMap(jsonObject);
		JSONArray infoList = jsonObject.getJSONArray("infoList");
		if (infoList != null) {
			map.put("infoList", infoList.toJavaList(EquInfo.class));
		}
		map.put("totalCount", jsonObject.getString("totalCount"));
		return map;
	}

	/**
	 * 查询设备类型的属性及选项（新增设备时填写）
	 */
	public static Map<String, Object> queryEquipmentAttributes(
			LoginInfo loginInfo, String equType, String subId)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryEquipmentAttributes", loginInfo);
		jsonRequester.addParam("QTEQCODE", equType);// 设备类型
		jsonRequester.addParam("QTSUBID", subId);// 配电房ID
		JSONObject jsonObject = jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8");
		Map<String, Object> map = resultMap(jsonObject);
		putAttributes(map, jsonObject);
		return map;
	}

	/**
	 * 新增设备；sbId不为空时为该出线柜新增开关
	 * 
	 * @return result、remark及新设备的sbId
	 */
	public static Map<String, Object> submitEquipment(String sbId,
			LoginInfo loginInfo, List<EquType> equTypes, String equType,
			String cpId, String siteId, String subId, String sbName)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("submitEquipment", loginInfo);
		jsonRequester.addParam("QTSBID", sbId);// 上级设备（出线柜）ID
		jsonRequester.addParam("QTEQCODE", equType);// 设备类型
		jsonRequester.addParam("QTCP", cpId);
		jsonRequester.addParam("QTSITEID", siteId);
		jsonRequester.addParam("QTSUBID", subId);
		jsonRequester.addParam("QTNAME", sbName);// 设备名称
		addAttributes(jsonRequester, equTypes);
		JSONObject jsonObject = jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8");
		Map<String, Object> map = resultMap(jsonObject);
		map.put("sbId", jsonObject.getString("sbId"));
		return map;
	}
}
