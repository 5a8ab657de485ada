package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.domain.ServiceType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.ServiceTypeDetail;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 附近服务网点接口
 */
public class ServiceApi extends BaseApi {

	private static final String PATH = "SERVICE/appServiceForAnd.aspx";

	/**
	 * 查询附近提供该服务的服务点
	 * 
	 * @param pageSize 每页条数
	 * @param pageIndex 页码
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param serviceId 服务编号
	 */
	public static void requestServiceDetails(LoginInfo loginInfo, int pageSize,
			int pageIndex, double longitude, double latitude,
			String serviceId, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestServiceDetails", loginInfo);
		params.put("QTPSIZE", String.valueOf(pageSize));
		params.put("QTPINDEX", String.valueOf(pageIndex));
		params.put("longitude", String.valueOf(longitude));
		params.put("latitude", String.valueOf(latitude));
		params.put("serviceId", serviceId);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析服务点列表：result、remark、serviceTypeList
	 */
	public static Map<String, Object> parseServiceDetails(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray list = jsonObject.getJSONArray("serviceTypeList");
		if (list != null) {
			map.put("serviceTypeList", list.toJavaList(ServiceTypeDetail.class));
		}
		return map;
	}

	/**
	 * 记录一次服务点的拨号
	 * 
	 * @param serviceDetailId 服务点编号
	 */
	public static void requestServiceDetailClick(LoginInfo loginInfo,
			String serviceDetailId, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestServiceDetailClick", loginInfo);
		params.put("serviceDetailId", serviceDetailId);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析操作结果：result、remark
	 */
	public static Map<String, String> parseResult(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 查询服务类型
	 * 
	 * @param pageSize 每页条数
	 * @param pageIndex 页码
	 */
	public static void requestServiceTypes(LoginInfo loginInfo, int pageSize,
			int pageIndex, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestServiceTypes", loginInfo);
		params.put("QTPSIZE", String.valueOf(pageSize));
		params.put("QTPINDEX", String.valueOf(pageIndex));
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析服务类型：result、remark、severList
	 */
	public static Map<String, Object> parseServiceTypes(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray list = jsonObject.getJSONArray("severList");
		if (list != null) {
			map.put("severList", list.toJavaList(ServiceType.class));
		}
		return map;
	}

}
