package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 配电房巡检项目订单接口
 */
public class OrderApi2 extends BaseApi {

	private static final String PATH = "ORDER/appOrder2ForAnd.aspx";

	/**
	 * 发布配电房巡检订单
	 * 
	 * @return rs、msg
	 */
	public static Map<String, Object> releaseProject(LoginInfo loginInfo,
			OrderInfoCustom order) throws UnsupportedEncodingException,
			HttpHostConnectException {
		JsonRequester requester = loginRequester("releaseProject", loginInfo);
		ProjectApi.addOrderParams(requester, order);
		return ProjectApi.toStatusMap(requester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

	/**
	 * 查询我发布的配电房巡检订单详情
	 * 
	 * @return rs、msg、orderInfoCustom、elecInfoList
	 */
	public static Map<String, Object> queryOrderInfo(LoginInfo loginInfo,
			String projectNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("queryOrderInfo", loginInfo);
		requester.addParam("orderPNo", projectNo);// 项目编号
		requester.addParam("orderNo", orderNo);// 订单编号
		return ProjectApi.toStatusMap(requester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

	/**
	 * 关闭我发布的配电房巡检订单（尚未开工）
	 * 
	 * @return rs、msg
	 */
	public static Map<String, Object> closeProject(LoginInfo loginInfo,
			String orderNo, String projectNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("closeProject", loginInfo);
		requester.addParam("orderNo", orderNo);// 订单编号
		requester.addParam("orderPNo", projectNo);// 项目编号
		return ProjectApi.toStatusMap(requester.postJson(getServer()
				+ File.separator + PATH, "UTF-8"));
	}

}
