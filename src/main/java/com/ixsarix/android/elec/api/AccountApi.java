package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.AppStoreInfo;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 账户接口：登录注册、资料认证、钱包与积分、首页统计
 */
public class AccountApi extends BaseApi {

	private static final String PATH = "ACCOUNT/appAccountForAnd.aspx";

	/**
	 * 上传电工当前位置（上班期间）
	 * 
	 * @param loginInfo
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param handler
	 */
	public static void uploadLocation(LoginInfo loginInfo, String longitude,
			String latitude, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "uploadLocation");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("longitude", longitude);// 经度
		params.put("latitude", latitude);// 纬度
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 检查APP新版本（无需登录）
	 * 
	 * @param currentVersion 当前安装的版本号
	 * @param handler
	 */
	public static void requestAppVersion(String currentVersion,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "requestAppVersion");
		params.put("verCode", currentVersion);// 当前版本号
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析新版本信息
	 * 
	 * @return 有新版本时返回其信息，否则返回null
	 */
	public static AppStoreInfo parseAppVersion(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		JSONObject appStore = jsonObject.getJSONObject("appStore");
		if (appStore == null) {
			return null;
		}
		return JSON.toJavaObject(appStore, AppStoreInfo.class);
	}

	/**
	 * 校验登录状态（抢单、接单、发布订单之前）
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void validateSession(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "validateSession");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 查询用户状态（同validateSession）
	 */
	public static void getUserState(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		validateSession(loginInfo, handler);
	}

	/**
	 * 解析操作结果：result、remark
	 */
	public static Map<String, String> parseRemark(String json)
			throws HttpHostConnectException {
		return parseRemarkResult(json);
	}

	/**
	 * 解析评价提交结果：result、remark
	 */
	public static Map<String, String> parseRemarkResult(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 查询电工在订单中的支付与评价信息（客户）
	 * 
	 * @param loginInfo
	 * @param elecId 电工编号
	 * @param orderId 订单编号
	 * @param handler
	 */
	public static void payEstimate(LoginInfo loginInfo, String elecId,
			String orderId, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "payEstimate");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("elecId", elecId);// 电工编号
		params.put("orderId", orderId);// 订单编号
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析支付与评价信息：rs、msg、estimatePayInfo
	 */
	public static Map<String, Object> parseEstimatePay(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		JSONObject info = jsonObject.getJSONObject("estimatePayInfo");
		if (info != null) {
			map.put("estimatePayInfo",
					JSON.toJavaObject(info, EstimatePayInfo.class));
		}
		return map;
	}

	/**
	 * 提交对订单电工的评价
	 * 
	 * @param loginInfo
	 * @param orderId 订单编号
	 * @param score 评分：[{"userId":..,"score":{"zp":..,"td":..,"jn":..,"zl":..,"xl":..}},..]
	 * @param handler
	 */
	public static void submitEstimate(LoginInfo loginInfo, String orderId,
			String score, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "submitEstimate");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("orderId", orderId);// 订单编号
		params.put("score", score);// 评分
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 查询附近在线电工的位置（热力图）
	 * 
	 * @param loginInfo
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param distance 范围（公里）
	 * @param handler
	 */
	public static void setOnlineStatus(LoginInfo loginInfo, String longitude,
			String latitude, String distance, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "setOnlineStatus");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("longitude", longitude);// 经度
		params.put("latitude", latitude);// 纬度
		params.put("distance", distance);// 范围
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析电工位置：rs、msg、list
	 */
	public static Map<String, Object> parseUserPoints(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		List<LatLng> points = new ArrayList<LatLng>();
		JSONArray list = jsonObject.getJSONArray("list");
		for (int i = 0; list != null && i < list.size(); i++) {
			JSONObject point = list.getJSONObject(i);
			points.add(new LatLng(point.getDoubleValue("latitude"), point
					.getDoubleValue("longitude")));
		}
		map.put("list", points);
		return map;
	}

	/**
	 * 查询业务开通申请的状态
	 * 
	 * @param loginInfo
	 * @param productType 业务类型（"0"电网抢修）
	 * @param handler
	 */
	public static void setProductState(LoginInfo loginInfo,
			String productType, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "setProductState");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("productType", productType);// 业务类型
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析申请状态：rs、msg、state（0未申请，1已提交，2已跟进，3已开通）
	 */
	public static Map<String, Object> parseOrderState(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("state", jsonObject.getInteger("state"));
		return map;
	}

	/**
	 * 申请开通业务
	 * 
	 * @param loginInfo
	 * @param mobile 手机号码
	 * @param company 公司名称
	 * @param city 所在地区
	 * @param address 详细地址
	 * @param productType 业务类型
	 * @param handler
	 */
	public static void openProduct(LoginInfo loginInfo, String mobile,
			String company, String city, String address, String productType,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "openProduct");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("mobile", mobile);// 手机号码
		params.put("company", company);// 公司名称
		params.put("city", city);// 所在地区
		params.put("address", address);// 详细地址
		params.put("productType", productType);// 业务类型
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析申请结果：rs、msg
	 */
	public static Map<String, Object> parseOnlineCounts(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		return map;
	}

}
