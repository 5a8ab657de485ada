package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.AppStoreInfo;
import com.ixsarix.android.elec.domain.Certificate;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.HashMap;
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
	 * 登录（无需登录）
	 * 
	 * @param loginName 账号（手机号）
	 * @param loginPwd 密码
	 * @param handler
	 */
	public static void login(String loginName, String loginPwd,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "login");
		params.put("imei", loginName);// 用户名
		params.put("authentication", PasswordEncoder.encode(loginPwd));// 用户密码
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析登录结果
	 * 
	 * @return rs 结果码，msg 提示信息，loginInfo 登录用户信息
	 */
	public static Map<String, Object> parseLoginResult(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		JSONObject loginInfo = jsonObject.getJSONObject("loginInfo");
		if (loginInfo != null) {
			map.put("loginInfo", JSON.toJavaObject(loginInfo, LoginInfo.class));
		}
		return map;
	}

	/**
	 * 发送短信验证码（无需登录）
	 * 
	 * @param mobile 手机号
	 * @param codeType 1 注册，2 找回密码
	 * @param handler
	 */
	public static void sendValidateCode(String mobile, String codeType,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "sendValidateCode");
		params.put("mobile", mobile);// 手机号
		params.put("codeType", codeType);// 验证码类型
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 校验短信验证码（无需登录）
	 * 
	 * @param mobile 手机号
	 * @param validatCode 验证码
	 * @param codeType 1 注册，2 找回密码
	 * @param handler
	 */
	public static void checkValidateCode(String mobile, String validatCode,
			String codeType, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "checkValidateCode");
		params.put("mobile", mobile);// 手机号
		params.put("validatCode", validatCode);// 验证码
		params.put("codeType", codeType);// 验证码类型
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析验证码的发送、校验结果
	 * 
	 * @return rs 结果码，msg 提示信息
	 */
	public static Map<String, Object> parseResult(String json)
			throws HttpHostConnectException {
		return parseRsMsg(json);
	}

	/**
	 * 注册（无需登录）
	 * 
	 * @param mobile 手机号
	 * @param validatCode 验证码
	 * @param userName 姓名
	 * @param password 密码
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param handler
	 */
	public static void register(String mobile, String validatCode,
			String userName, String password, String longitude,
			String latitude, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "register");
		params.put("mobile", mobile);// 手机号
		params.put("validatCode", validatCode);// 验证码
		params.put("userName", userName);// 姓名
		params.put("password", password);// 密码
		params.put("longitude", longitude);// 经度
		params.put("latitude", latitude);// 纬度
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 找回密码：以验证码重设密码（无需登录）
	 * 
	 * @param mobile 手机号
	 * @param validatCode 验证码
	 * @param password 新密码
	 * @param handler
	 */
	public static void resetPassword(String mobile, String validatCode,
			String password, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "resetPassword");
		params.put("mobile", mobile);// 手机号
		params.put("validatCode", validatCode);// 验证码
		params.put("password", password);// 新密码
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析注册、重设密码的结果
	 * 
	 * @return rs 结果码，msg 提示信息
	 */
	public static Map<String, Object> parseUserInfo(String json)
			throws HttpHostConnectException {
		return parseRsMsg(json);
	}

	/**
	 * 修改密码
	 * 
	 * @param loginInfo
	 * @param oldPassword 原密码
	 * @param newPassword 新密码
	 * @param handler
	 */
	public static void modifyPassword(LoginInfo loginInfo, String oldPassword,
			String newPassword, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "modifyPassword");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("oldPassword", oldPassword);// 原密码
		params.put("newPassword", newPassword);// 新密码
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析修改密码的结果
	 * 
	 * @return rs 结果码（2 原密码不正确），msg 提示信息
	 */
	public static Map<String, Object> parseUserLogin(String json)
			throws HttpHostConnectException {
		return parseRsMsg(json);
	}

	/** 读取 rs、msg 两项 */
	private static Map<String, Object> parseRsMsg(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		return map;
	}

	/**
	 * 我的技能证书与职业资格证
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void requestSkillCerts(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "requestSkillCerts");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析技能证书与职业资格证
	 * 
	 * @return result 结果码，remark 提示信息，skillList 技能证书，proList 职业资格证
	 */
	public static Map<String, Object> parseSkillCerts(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("skillList", JSON.parseArray(jsonObject.getString("skillList"), Certificate.class));
		map.put("proList", JSON.parseArray(jsonObject.getString("proList"), Certificate.class));
		return map;
	}
}
