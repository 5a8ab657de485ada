package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.MgrCompany;
import com.ixsarix.android.elec.domain.Owner;
import com.ixsarix.android.elec.domain.Site;
import com.ixsarix.android.elec.domain.TransformerRoom;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 客户智能电站接口：业主、站点与配电房
 */
public class CusEquipmentApi extends BaseApi {

	private static final String PATH = "CUSEQ/appCusEquipmentForAnd.aspx";

	private static JSONObject post(JsonRequester jsonRequester)
			throws HttpHostConnectException {
		return jsonRequester.postJson(getServer() + File.separator + PATH, "UTF-8");
	}

	/**
	 * 返回结果、提示信息及新增记录的ID（idKey）
	 */
	private static Map<String, String> saveResult(JSONObject jsonObject, String idKey) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		if (idKey != null) {
			map.put(idKey, jsonObject.getString(idKey));
		}
		return map;
	}

	/**
	 * 查询电站（业主，带站点和配电房）
	 * 
	 * @param type 1我的智能电站 2绑定的电站
	 */
	public static Map<String, Object> queryOwners(LoginInfo loginInfo, String type)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryOwners", loginInfo);
		jsonRequester.addParam("QTTYPE", type);
		JSONObject jsonObject = post(jsonRequester);
		Map<String, Object> map = EquipmentApi.resultMap(jsonObject);
		JSONArray list = jsonObject.getJSONArray("mySmartStationList");
		if (list != null) {
			map.put("mySmartStationList", list.toJavaList(Owner.class));
		}
		return map;
	}

	/**
	 * 查询业主信息（带站点和配电房）
	 */
	public static Map<String, Object> queryOwner(LoginInfo loginInfo, String cpId)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryOwner", loginInfo);
		jsonRequester.addParam("QTCP", cpId);
		JSONObject jsonObject = post(jsonRequester);
		Map<String, Object> map = EquipmentApi.resultMap(jsonObject);
		JSONObject owner = jsonObject.getJSONObject("owner");
		if (owner != null) {
			map.put("owner", JSON.toJavaObject(owner, Owner.class));
		}
		return map;
	}

	/**
	 * 新增业主（无cpID时）或修改业主信息
	 * 
	 * @return result、remark、cpId
	 */
	public static Map<String, String> saveOwner(LoginInfo loginInfo, Owner owner)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("saveOwner", loginInfo);
		jsonRequester.addParam("QTCP", owner.getCpID());// 业主ID
		jsonRequester.addParam("QTNAME", owner.getCpName());// 业主名称
		jsonRequester.addParam("QTCONTRACT", owner.getCpContract());// 联系人
		jsonRequester.addParam("QTTEL", owner.getCpTel());// 联系电话
		return saveResult(post(jsonRequester), "cpId");
	}

	/**
	 * 新增场地（无siteID时）或修改场地信息
	 * 
	 * @return result、remark、siteId
	 */
	public static Map<String, String> saveSite(LoginInfo loginInfo, Site site)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("saveSite", loginInfo);
		jsonRequester.addParam("QTSITEID", site.getSiteID());
		jsonRequester.addParam("QTCP", site.getCpID());
		jsonRequester.addParam("QTNAME", site.getSiteName());
		jsonRequester.addParam("QTADDRESS", site.getSiteAddress());
		jsonRequester.addParam("QTGPS", site.getGpsLocation());// 经度,纬度
		return saveResult(post(jsonRequester), "siteId");
	}

	/**
	 * 新增场地负责人（无mcId时）或修改负责人信息
	 * 
	 * @return result、remark、mgrId
	 */
	public static Map<String, String> saveMgrCompany(LoginInfo loginInfo, MgrCompany mgrCompany)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("saveMgrCompany", loginInfo);
		jsonRequester.addParam("QTMCID", mgrCompany.getMcId());
		jsonRequester.addParam("QTCP", mgrCompany.getCpId());
		jsonRequester.addParam("QTSITEID", mgrCompany.getSiteId());
		jsonRequester.addParam("QTNAME", mgrCompany.getMcName());
		jsonRequester.addParam("QTTEL", mgrCompany.getManagerTel());
		return saveResult(post(jsonRequester), "mgrId");
	}

	/**
	 * 删除场地负责人
	 */
	public static Map<String, String> removeMgrCompany(LoginInfo loginInfo, MgrCompany mgrCompany)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("removeMgrCompany", loginInfo);
		jsonRequester.addParam("QTMCID", mgrCompany.getMcId());
		jsonRequester.addParam("QTCP", mgrCompany.getCpId());
		jsonRequester.addParam("QTSITEID", mgrCompany.getSiteId());
		return saveResult(post(jsonRequester), null);
	}

	/**
	 * 查询场地的负责人
	 */
	public static Map<String, Object> queryMgrCompanies(LoginInfo loginInfo, MgrCompany mgrCompany)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryMgrCompanies", loginInfo);
		jsonRequester.addParam("QTCP", mgrCompany.getCpId());
		jsonRequester.addParam("QTSITEID", mgrCompany.getSiteId());
		JSONObject jsonObject = post(jsonRequester);
		Map<String, Object> map = EquipmentApi.resultMap(jsonObject);
		JSONArray list = jsonObject.getJSONArray("mgrList");
		if (list != null) {
			map.put("mgrList", list.toJavaList(MgrCompany.class));
		}
		return map;
	}

	/**
	 * 新增配电房（无subID时）或修改配电房名称
	 * 
	 * @return result、remark、subId
	 */
	public static Map<String, String> saveTransformerRoom(LoginInfo loginInfo, TransformerRoom room)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("saveTransformerRoom", loginInfo);
		jsonRequester.addParam("QTSUBID", room.getSubID());
		jsonRequester.addParam("QTCP", room.getCpId());
		jsonRequester.addParam("QTSITEID", room.getSiteId());
		jsonRequester.addParam("QTNAME", room.getSubName());
		return saveResult(post(jsonRequester), "subId");
	}
}
