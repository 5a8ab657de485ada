package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 通用服务订单接口
 */
public class ServiceApi2 extends BaseApi {

	private static final String PATH = "SERVICE/appService2ForAnd.aspx";

	/**
	 * 发布通用服务订单
	 * 
	 * @return rs、msg
	 */
	public static Map<String, Object> submitCustomOrder(LoginInfo loginInfo,
			OrderInfoCustom order) throws UnsupportedEncodingException,
			HttpHostConnectException {
		JsonRequester requester = loginRequester("submitCustomOrder", loginInfo);
		ProjectApi.addOrderParams(requester, order);
		return ProjectApi.toStatusMap(requester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

	/**
	 * 查询通用服务的服务项目
	 * 
	 * @return rs、dataBaseList
	 */
	public static Map<String, Object> getDataBaseList(LoginInfo loginInfo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("getDataBaseList", loginInfo);
		return ProjectApi.toStatusMap(requester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

	/**
	 * 查询我发布的通用服务订单详情
	 * 
	 * @return rs、msg、orderInfoCustom、elecInfoList
	 */
	public static Map<String, Object> requestOrderInfo(LoginInfo loginInfo,
			String projectNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("requestOrderInfo", loginInfo);
		requester.addParam("orderPNo", projectNo);// 项目编号
		requester.addParam("orderNo", orderNo);// 订单编号
		return ProjectApi.toStatusMap(requester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

	/**
	 * 关闭我发布的通用服务订单（尚未开工）
	 * 
	 * @return rs、msg
	 */
	public static Map<String, Object> closeOrder(LoginInfo loginInfo,
			String orderNo, String projectNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("closeOrder", loginInfo);
		requester.addParam("orderNo", orderNo);// 订单编号
		requester.addParam("orderPNo", projectNo);// 项目编号
		return ProjectApi.toStatusMap(requester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

}
