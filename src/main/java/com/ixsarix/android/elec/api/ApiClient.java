package com.ixsarix.android.elec.api;

import android.content.Context;

import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.AsyncHttpClient;

/**
 * 全局异步HTTP客户端及会话Cookie
 */
public class ApiClient {

	private static AsyncHttpClient httpClient;

	public static void initClient(AsyncHttpClient client) {
		httpClient = client;
	}

	public static AsyncHttpClient getHttpClient() {
		if (httpClient == null) {
			httpClient = new AsyncHttpClient();
		}
		return httpClient;
	}

	public static String getCookie(Context context) {
		return PrefsManager.getInstance(context).getString("cookie");
	}

	public static void addCookieHeader(String cookie) {
		if (!StringUtils.isEmpty(cookie)) {
			getHttpClient().addHeader("Cookie", cookie);
		}
	}

	public static void clearCookie() {
		getHttpClient().removeHeader("Cookie");
	}
}
