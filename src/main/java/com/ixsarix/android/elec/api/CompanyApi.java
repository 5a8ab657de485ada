package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.CompanyManager;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 企业绑定接口
 */
public class CompanyApi extends BaseApi {

	private static final String PATH = "COMPANY/appCompanyForAnd.aspx";

	/**
	 * 查询企业及其负责人（含当前用户的绑定状态）
	 * 
	 * @param pageSize 每页长度
	 * @param pageIndex 当前页码
	 * @param loginInfo
	 * @return result, remark, totalCount, companyList
	 */
	public static Map<String, Object> queryCompanies(int pageSize,
			int pageIndex, LoginInfo loginInfo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryCompanies", loginInfo);
		jsonRequester.addParam("pageSize", String.valueOf(pageSize));
		jsonRequester.addParam("pageIndex", String.valueOf(pageIndex));
		JSONObject json = jsonRequester.postJson(getServer() + File.separator
				+ PATH, "UTF-8");
		List<CompanyManager> companyList = new ArrayList<CompanyManager>();
		JSONArray array = json.getJSONArray("companyList");
		if (array != null) {
			for (int i = 0; i < array.size(); i++) {
				companyList.add(JSON.toJavaObject(array.getJSONObject(i),
						CompanyManager.class));
			}
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", json.getString("result"));
		map.put("remark", json.getString("remark"));
		map.put("totalCount", json.getString("totalCount"));
		map.put("companyList", companyList);
		return map;
	}

	/**
	 * 按手机号查找企业负责人，找到时申请绑定该负责人
	 * 
	 * @param mobile 负责人手机号
	 * @param loginInfo
	 * @return result（"0" 未找到，"1" 已申请绑定）, remark
	 */
	public static Map<String, String> queryCompanyByKey(String mobile,
			LoginInfo loginInfo) throws UnsupportedEncodingException,
			HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryCompanyByKey", loginInfo);
		jsonRequester.addParam("mobileNumber", mobile);
		return parseResult(jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

	/**
	 * 登记企业及其负责人并申请绑定
	 * 
	 * @param loginInfo
	 * @param companyManager 企业名称、负责人姓名、负责人手机号
	 * @return result, remark
	 */
	public static Map<String, String> bindCompany(LoginInfo loginInfo,
			CompanyManager companyManager)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("bindCompany", loginInfo);
		jsonRequester.addParam("companyName", companyManager.getCompanyName());
		jsonRequester.addParam("managerName", companyManager.getManagerName());
		jsonRequester.addParam("mobileNumber", companyManager.getMobileNumber());
		return parseResult(jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

	private static Map<String, String> parseResult(JSONObject json) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", json.getString("result"));
		map.put("remark", json.getString("remark"));
		return map;
	}
}
