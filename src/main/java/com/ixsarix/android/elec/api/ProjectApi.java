package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.DataBase;
import com.ixsarix.android.elec.domain.ElecInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 光伏运维项目接口
 */
public class ProjectApi extends BaseApi {

	private static final String PATH = "PROJECT/appProjectForAnd.aspx";

	/**
	 * 发布光伏电站运维订单
	 * 
	 * @return rs、msg
	 */
	public static Map<String, Object> releaseProject(LoginInfo loginInfo,
			OrderInfoCustom order) throws UnsupportedEncodingException,
			HttpHostConnectException {
		JsonRequester requester = loginRequester("releaseProject", loginInfo);
		addOrderParams(requester, order);
		return toStatusMap(requester.postJson(getServer() + File.separator
				+ PATH, "UTF-8"));
	}

	/** 订单的发布内容 */
	static void addOrderParams(JsonRequester requester, OrderInfoCustom order) {
		requester.addParam("orderName", order.getOrderName());// 订单名称
		requester.addParam("address", order.getAddress());// 服务地址
		requester.addParam("longitude", order.getLongitude());// 经度
		requester.addParam("latitude", order.getLatitude());// 纬度
		requester.addParam("content", order.getContent());// 工作内容
		requester.addParam("serviceId", order.getServiceId());// 服务项
		requester.addParam("workerNum", order.getWorkerNum());// 需要人数
		requester.addParam("transformerNum", order.getTransformerNum());// 变压器数量
		requester.addParam("estimatedBeginDate", order.getEstimatedBeginDate());
		requester.addParam("estimatedEndDate", order.getEstimatedEndDate());
		requester.addParam("taskFactor", order.getTaskFactor());// 任务系数
		requester.addParam("estimatedCost", order.getEstimatedCost());// 费用
		requester.addParam("province", order.getProvince());
		requester.addParam("city", order.getCity());
		requester.addParam("district", order.getDistrict());
	}

	static Map<String, Object> toStatusMap(JSONObject jsonObject) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		JSONArray dataBases = jsonObject.getJSONArray("dataBaseList");
		if (dataBases != null) {
			map.put("dataBaseList", dataBases.toJavaList(DataBase.class));
		}
		JSONObject order = jsonObject.getJSONObject("orderInfoCustom");
		if (order != null) {
			map.put("orderInfoCustom", JSON.toJavaObject(order, OrderInfoCustom.class));
		}
		JSONArray elecs = jsonObject.getJSONArray("elecInfoList");
		if (elecs != null) {
			map.put("elecInfoList", elecs.toJavaList(ElecInfo.class));
		}
		return map;
	}

	/**
	 * 查询光伏运维的服务项目
	 * 
	 * @return rs、dataBaseList
	 */
	public static Map<String, Object> queryServiceList(LoginInfo loginInfo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("queryServiceList", loginInfo);
		return toStatusMap(requester.postJson(getServer() + File.separator
				+ PATH, "UTF-8"));
	}

	/**
	 * 查询我发布的订单详情
	 * 
	 * @return rs、msg、orderInfoCustom、elecInfoList
	 */
	public static Map<String, Object> queryOrderInfo(LoginInfo loginInfo,
			String projectNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("queryOrderInfo", loginInfo);
		requester.addParam("orderPNo", projectNo);// 项目编号
		requester.addParam("orderNo", orderNo);// 订单编号
		return toStatusMap(requester.postJson(getServer() + File.separator
				+ PATH, "UTF-8"));
	}

	/**
	 * 关闭我发布的光伏运维订单（尚未开工）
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
