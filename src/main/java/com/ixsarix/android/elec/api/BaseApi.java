package com.ixsarix.android.elec.api;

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
}
