package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.AppStoreInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;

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

}
