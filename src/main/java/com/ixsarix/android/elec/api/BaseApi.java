package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口基类：服务器地址
 */
public class BaseApi {

	/** 服务器地址的设置项（系统属性） */
	public static final String SERVER_PROPERTY = "elec.server";
	public static final String DEFAULT_SERVER = "http://203.0.113.10:8006/web/mobile";

	/** 服务器根地址 */
	public static String getServer() {
		return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
	}

	/** 异步请求参数：功能号与登录信息 */
	protected static RequestParams loginParams(String gnid, LoginInfo loginInfo) {
		RequestParams params = new RequestParams();
		params.put("GNID", gnid);
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("encod2", "UTF-8");
		return params;
	}

	/** 同步请求：功能号与登录信息 */
	protected static JsonRequester loginRequester(String gnid, LoginInfo loginInfo) {
		JsonRequester jsonRequester = JsonRequester.newInstance();
		jsonRequester.addParam("GNID", gnid);
		jsonRequester.addParam("imei", loginInfo.getLoginName());// 用户名
		jsonRequester.addParam("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		jsonRequester.addParam("encod2", "UTF-8");
		return jsonRequester;
	}

	/** 读取 result、remark 两项 */
	protected static Map<String, String> parseResultRemark(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}
}
