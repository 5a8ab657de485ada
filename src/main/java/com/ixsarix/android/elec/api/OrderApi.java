package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import org.apache.http.Header;
import org.json.JSONException;
import com.alibaba.fastjson.JSONArray;
import com.ixsarix.android.elec.domain.Integral;
import com.ixsarix.android.elec.domain.MoneyDeatil;
import java.util.ArrayList;
import org.apache.http.conn.HttpHostConnectException;
import com.ixsarix.android.elec.common.FileItem;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.ElecInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;
import com.ixsarix.android.elec.domain.OrderResult;
import com.ixsarix.android.elec.domain.PayDeatilInfo;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.SyncHttpClient;
import java.io.UnsupportedEncodingException;

/**
 * 订单接口：抢单接单、处理结果、订单管理、评价与上传
 */
public class OrderApi extends BaseApi {

	private static final String PATH = "ORDER/appOrderForAnd.aspx";

	/**
	 * 上传缺陷照片
	 */
	public static void uploadElecFile(LoginInfo loginInfo, File file,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("uploadElecFile", loginInfo);
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			handler.sendFailureMessage(0, null, null, e);
			return;
		}
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 上传缺陷照片，完成后回调
	 */
	public static void uploadElecFile(LoginInfo loginInfo, File file,
			final ElecUploadCallback callback) {
		uploadElecFile(loginInfo, file, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				try {
					callback.finishSubmit(new org.json.JSONObject(response));
				} catch (JSONException e) {
					onFailure(statusCode, headers, response, e);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response,
					Throwable throwable) {
				org.json.JSONObject result = new org.json.JSONObject();
				try {
					result.put("result", -10);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback.finishSubmit(result);
			}
		});
	}

	/**
	 * 解析上传结果：result, remark, fileId
	 */
	public static Map<String, String> parseFileId(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("fileId", jsonObject.getString("fileId"));
		return map;
	}


	/**
	 * 查询账户余额和收支明细
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void getMyPayDetail(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getMyPayDetail", loginInfo);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 查询积分明细
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void getMyIntegralDetail(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getMyIntegralDetail", loginInfo);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析余额和收支明细
	 * 
	 * @return result, remark, total（余额）, datailList(List&lt;MoneyDeatil&gt;)
	 */
	public static Map<String, Object> parseMoneyDetails(String json)
			throws HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("total", jsonObject.getString("total"));
		JSONArray list = jsonObject.getJSONArray("datailList");
		map.put("datailList", list == null ? new ArrayList<MoneyDeatil>()
				: list.toJavaList(MoneyDeatil.class));
		return map;
	}

	/**
	 * 解析积分明细
	 * 
	 * @return result, remark, datailList(List&lt;Integral&gt;)
	 */
	public static Map<String, Object> parseIntegralList(String json)
			throws HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray list = jsonObject.getJSONArray("datailList");
		map.put("datailList", list == null ? new ArrayList<Integral>()
				: list.toJavaList(Integral.class));
		return map;
	}

	private static String orderUrl() {
		return getServer() + File.separator + PATH;
	}

	/**
	 * 抢单
	 * 
	 * @param loginInfo
	 * @param orderId 订单编号
	 * @param orderDetailId 派工编号
	 * @param userId 电工编号
	 * @param handler
	 */
	public static void grabOrder(LoginInfo loginInfo,
			String orderId, String orderDetailId, String userId,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("grabOrder", loginInfo);
		params.put("orderId", orderId);
		params.put("orderDetailId", orderDetailId);
		params.put("userId", userId);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 抢单（售后订单）
	 */
	public static void confirmTask(LoginInfo loginInfo,
			String orderId, String orderDetailId, String userId,
			TextHttpResponseHandler handler) {
		grabOrder(loginInfo, orderId, orderDetailId, userId, handler);
	}

	/**
	 * 接单或拒单（指派的订单）
	 * 
	 * @param flag "1"接单，"4"拒单
	 */
	public static void assignOrder(LoginInfo loginInfo,
			String orderId, String orderDetailId, String userId, String flag,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("assignOrder", loginInfo);
		params.put("orderId", orderId);
		params.put("orderDetailId", orderDetailId);
		params.put("userId", userId);
		params.put("flag", flag);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 接单或拒单（配电房巡检订单）
	 */
	public static void answerOrder(LoginInfo loginInfo,
			String orderId, String orderDetailId, String userId, String flag,
			TextHttpResponseHandler handler) {
		assignOrder(loginInfo, orderId, orderDetailId, userId, flag, handler);
	}

	/**
	 * 解析抢单、接单结果：result、remark
	 */
	public static Map<String, String> parseResultMessage(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	public static Map<String, String> parseResult(String json)
			throws HttpHostConnectException {
		return parseResultMessage(json);
	}

	public static Map<String, String> parseRowsStatus(String json)
			throws HttpHostConnectException {
		return parseResultMessage(json);
	}

	public static Map<String, String> parseRowsResult(String json)
			throws HttpHostConnectException {
		return parseResultMessage(json);
	}

	/**
	 * 按订单号加载订单详情（电网抢修）
	 */
	public static void receiveTaskWithKey(LoginInfo loginInfo,
			String orderNo, String userId, String productType,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("receiveTaskWithKey", loginInfo);
		params.put("orderNo", orderNo);
		params.put("userId", userId);
		params.put("productType", productType);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 加载电工已上传的处理结果照片
	 */
	public static void receiveTaskByUser(LoginInfo loginInfo,
			String orderNo, String userId, String productType,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("receiveTaskByUser", loginInfo);
		params.put("orderNo", orderNo);
		params.put("userId", userId);
		params.put("productType", productType);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 解析订单详情：result、order、remark
	 */
	public static Map<String, Object> parseOrderDetail(String json)
			throws HttpHostConnectException {
		return toOrderMap(JSON.parseObject(json));
	}

	public static Map<String, Object> parseOrderPhotos(String json)
			throws HttpHostConnectException {
		return parseOrderDetail(json);
	}

	private static Map<String, Object> toOrderMap(JSONObject jsonObject) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONObject order = jsonObject.getJSONObject("order");
		if (order != null) {
			map.put("order", JSON.toJavaObject(order, OrderInfo.class));
		}
		JSONArray elecs = jsonObject.getJSONArray("elecInfoList");
		if (elecs != null) {
			map.put("elecInfoList", elecs.toJavaList(ElecInfo.class));
		}
		return map;
	}

	/**
	 * 加载电工在订单中的支付与评价信息
	 */
	public static void payOrderEstimate(LoginInfo loginInfo,
			String userId, String orderId, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("payOrderEstimate", loginInfo);
		params.put("userId", userId);
		params.put("orderId", orderId);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	public static void getPayAppraise(LoginInfo loginInfo,
			String userId, String orderId, TextHttpResponseHandler handler) {
		payOrderEstimate(loginInfo, userId, orderId, handler);
	}

	/**
	 * 解析支付与评价：payInfo、appraise、result、remark
	 */
	public static Map<String, Object> parseEstimatePay(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONObject payInfo = jsonObject.getJSONObject("payInfo");
		if (payInfo != null) {
			map.put("payInfo", JSON.toJavaObject(payInfo, PayInfo.class));
		}
		JSONObject appraise = jsonObject.getJSONObject("appraise");
		if (appraise != null) {
			map.put("appraise", JSON.toJavaObject(appraise, Appraise.class));
		}
		return map;
	}

	public static Map<String, Object> parsePayAppraise(String json) {
		return parseEstimatePay(json);
	}

	/**
	 * 加载订单详情（电工）
	 * 
	 * @param userId 电工编号
	 * @param orderProductNo 项目编号
	 * @param orderNo 订单编号
	 */
	public static Map<String, Object> queryElecOrderInfo(
			LoginInfo loginInfo, String userId,
			String orderProductNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("queryElecOrderInfo", loginInfo);
		requester.addParam("userId", userId);
		requester.addParam("orderPNo", orderProductNo);
		requester.addParam("orderNo", orderNo);
		return toOrderMap(requester.postJson(orderUrl(), "UTF-8"));
	}

	public static Map<String, Object> queryElecOrderInfoAlt(
			LoginInfo loginInfo, String userId,
			String orderProductNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return queryElecOrderInfo(loginInfo, userId, orderProductNo, orderNo);
	}

	public static Map<String, Object> queryElecOrderDetail(
			LoginInfo loginInfo, String userId,
			String orderProductNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return queryElecOrderInfo(loginInfo, userId, orderProductNo, orderNo);
	}

	public static Map<String, Object> getOrderDetail(
			LoginInfo loginInfo, String userId,
			String orderProductNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return queryElecOrderInfo(loginInfo, userId, orderProductNo, orderNo);
	}

	/**
	 * 加载我发布的订单详情及其电工（客户）：result、remark、order、elecInfoList
	 */
	public static Map<String, Object> queryOrderByCustomer(
			LoginInfo loginInfo,
			String orderProductNo, String orderNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("queryOrderByCustomer", loginInfo);
		requester.addParam("orderPNo", orderProductNo);
		requester.addParam("orderNo", orderNo);
		return toOrderMap(requester.postJson(orderUrl(), "UTF-8"));
	}

	/**
	 * 加载我发布的电网抢修订单（客户）
	 */
	public static void receiveTask(LoginInfo loginInfo,
			String projectNo, String orderNo, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("receiveTask", loginInfo);
		params.put("orderPNo", projectNo);
		params.put("orderNo", orderNo);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 解析客户订单：rs、msg、orderInfoCustom、elecInfoList
	 */
	public static Map<String, Object> parseCustomOrder(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getString("rs"));
		map.put("msg", jsonObject.getString("msg"));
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
	 * 上传处理结果照片（电网抢修）
	 * 
	 * @param pictureTag 照片序号"1"～"3"
	 */
	public static void uploadTaskImage(LoginInfo loginInfo,
			String orderNo, String userId, File file, String pictureTag,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("uploadTaskImage", loginInfo);
		params.put("orderNo", orderNo);
		params.put("userId", userId);
		params.put("pictureTag", pictureTag);
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 提交处理结果（电网抢修）
	 * 
	 * @param result 处理结果：resultState、resultStand、orderNo
	 */
	public static void submitTaskResult(LoginInfo loginInfo,
			OrderInfo result, String userId, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("submitTaskResult", loginInfo);
		params.put("orderNo", result.getOrderNo());
		params.put("resultState", result.getResultState());
		params.put("resultStand", result.getResultStand());
		params.put("userId", userId);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 加载处理结果对应的执行说明
	 * 
	 * @param disposeType 处理结果类型
	 */
	public static void getProcessConditions(LoginInfo loginInfo,
			String disposeType, String userId, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getProcessConditions", loginInfo);
		params.put("disposeType", disposeType);
		params.put("userId", userId);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 解析执行说明：result、rsList
	 */
	public static Map<String, Object> parseOrderResults(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray list = jsonObject.getJSONArray("rsList");
		if (list != null) {
			map.put("rsList", list.toJavaList(OrderResult.class));
		}
		return map;
	}

	/**
	 * 加载电工已上传的现场照片：result、remark、list
	 */
	public static Map<String, Object> getElecOrderFiles(
			LoginInfo loginInfo, String userId,
			String productNo, String orderNo, String productType)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester("getElecOrderFiles", loginInfo);
		requester.addParam("userId", userId);
		requester.addParam("orderPNo", productNo);
		requester.addParam("orderNo", orderNo);
		requester.addParam("productType", productType);
		JSONObject jsonObject = requester.postJson(orderUrl(), "UTF-8");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray list = jsonObject.getJSONArray("list");
		if (list != null) {
			map.put("list", list.toJavaList(FileItem.class));
		}
		return map;
	}

	/**
	 * 上传现场照片：result、remark、fileId
	 * 
	 * @param fileId 替换的照片编号，新增时为空
	 */
	public static Map<String, String> uploadPhotoFile(
			LoginInfo loginInfo, String userId,
			String productNo, String orderNo, String productType, File file,
			String fileId) throws UnsupportedEncodingException,
			HttpHostConnectException {
		RequestParams params = loginParams("uploadPhotoFile", loginInfo);
		params.put("userId", userId);
		params.put("orderPNo", productNo);
		params.put("orderNo", orderNo);
		params.put("productType", productType);
		params.put("fileId", fileId);
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		final String[] reply = new String[1];
		final Throwable[] error = new Throwable[1];
		new SyncHttpClient().post(orderUrl(), params,
				new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						reply[0] = responseString;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						error[0] = throwable;
					}
				});
		if (error[0] instanceof HttpHostConnectException) {
			throw (HttpHostConnectException) error[0];
		}
		if (error[0] != null) {
			throw new RuntimeException(error[0]);
		}
		return parseFileResult(reply[0]);
	}

	/**
	 * 上传杆塔照片
	 * 
	 * @param towerId 杆塔编号
	 * @param contentId 巡检内容编号
	 * @param uploadType 照片类型"11"～"17"
	 * @param fileId 替换的照片编号，新增时为空
	 */
	public static void uploadPhotoFile(LoginInfo loginInfo,
			String towerId, String contentId, String uploadType, String fileId,
			File file, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("uploadPhotoFile", loginInfo);
		params.put("towerId", towerId);
		params.put("contentId", contentId);
		params.put("bizType", uploadType);
		params.put("fileId", fileId);
		try {
			params.put("file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 解析上传结果：result、remark、fileId
	 */
	public static Map<String, String> parseFileResult(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("fileId", jsonObject.getString("fileId"));
		return map;
	}

	/**
	 * 提交处理说明
	 */
	public static Map<String, String> submitDealResult(
			LoginInfo loginInfo, String userId,
			String productNo, String orderNo, String dealRemark,
			String productType) throws UnsupportedEncodingException,
			HttpHostConnectException {
		JsonRequester requester = loginRequester("submitDealResult", loginInfo);
		requester.addParam("userId", userId);
		requester.addParam("orderPNo", productNo);
		requester.addParam("orderNo", orderNo);
		requester.addParam("dealRemark", dealRemark);
		requester.addParam("productType", productType);
		return parseResultMessage(requester.postJson(orderUrl(), "UTF-8")
				.toJSONString());
	}

	/**
	 * 加载可评价的电工
	 */
	public static void getOrderEstimateList(LoginInfo loginInfo,
			String orderId, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getOrderEstimateList", loginInfo);
		params.put("orderId", orderId);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 解析可评价的电工：result、remark、userId、list
	 */
	public static Map<String, Object> parsePayDetailList(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("userId", jsonObject.getString("userId"));
		JSONArray list = jsonObject.getJSONArray("list");
		if (list != null) {
			map.put("list", list.toJavaList(PayDeatilInfo.class));
		}
		return map;
	}

	/**
	 * 我的订单（电工的订单管理）
	 * 
	 * @param pageSize 每页条数
	 * @param pageIndex 页码
	 */
	public static void getOrderManageList(LoginInfo loginInfo, int pageSize,
			int pageIndex, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getOrderManageList", loginInfo);
		params.put("QTPSIZE", String.valueOf(pageSize));
		params.put("QTPINDEX", String.valueOf(pageIndex));
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	/**
	 * 解析我的订单：result、remark、userId、totalCnt、orderList
	 */
	public static Map<String, Object> parseOrderList(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("userId", jsonObject.getString("userId"));
		map.put("totalCnt", jsonObject.getString("totalCnt"));
		JSONArray list = jsonObject.getJSONArray("orderList");
		map.put("orderList", list == null ? new ArrayList<OrderInfo>()
				: list.toJavaList(OrderInfo.class));
		return map;
	}

	/**
	 * 已到达（电网抢修，按订单号）
	 * 
	 * @param orderNo 订单编号
	 * @param employeeNo 电工编号
	 */
	public static void grabOrder(LoginInfo loginInfo, String orderNo,
			String employeeNo, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("grabOrder", loginInfo);
		params.put("orderNo", orderNo);
		params.put("userId", employeeNo);
		ApiClient.getHttpClient().post(orderUrl(), params, handler);
	}

	public static Map<String, String> parseResultRows(String json)
			throws HttpHostConnectException {
		return parseResultMessage(json);
	}

	/** 已到达（其它业务，同步）：result、remark */
	private static Map<String, String> arrive(String gnid, LoginInfo loginInfo,
			String orderNo, String employeeNo, String orderPNo, String note)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester(gnid, loginInfo);
		requester.addParam("orderNo", orderNo);
		requester.addParam("userId", employeeNo);
		requester.addParam("orderPNo", orderPNo);
		if (note != null) {
			requester.addParam("note", note);
		}
		JSONObject jsonObject = requester.postJson(orderUrl(), "UTF-8");
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/** 已到达（光伏运维） */
	public static Map<String, String> acceptOrder(LoginInfo loginInfo,
			String orderNo, String employeeNo, String orderPNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return arrive("acceptOrder", loginInfo, orderNo, employeeNo, orderPNo, null);
	}

	/** 已到达（高压巡线） */
	public static Map<String, String> acceptOrderWithNote(LoginInfo loginInfo,
			String orderNo, String employeeNo, String orderPNo, String note)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return arrive("acceptOrderWithNote", loginInfo, orderNo, employeeNo, orderPNo, note);
	}

	/** 已到达（通用服务） */
	public static Map<String, String> refuseOrder(LoginInfo loginInfo,
			String orderNo, String employeeNo, String orderPNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return arrive("refuseOrder", loginInfo, orderNo, employeeNo, orderPNo, null);
	}

	/** 已到达（配电房巡检） */
	public static Map<String, String> processOrder(LoginInfo loginInfo,
			String orderNo, String employeeNo, String orderPNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return arrive("processOrder", loginInfo, orderNo, employeeNo, orderPNo, null);
	}

	/** 已到达（设备售后） */
	public static Map<String, String> completeOrder(LoginInfo loginInfo,
			String orderNo, String employeeNo, String orderPNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return arrive("completeOrder", loginInfo, orderNo, employeeNo, orderPNo, null);
	}

	/** 关闭订单（客户）：rs、msg */
	private static Map<String, Object> close(String gnid, LoginInfo loginInfo,
			String orderNo, String projectNo, String userId, String state)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester requester = loginRequester(gnid, loginInfo);
		requester.addParam("orderNo", orderNo);
		requester.addParam("orderPNo", projectNo);
		if (state != null) {
			requester.addParam("userId", userId);
			requester.addParam("state", state);
		}
		return ProjectApi.toStatusMap(requester.postJson(orderUrl(), "UTF-8"));
	}

	/** 关闭我发布的设备售后订单 */
	public static Map<String, Object> closeOrder(LoginInfo loginInfo,
			String orderNo, String projectNo)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return close("closeOrder", loginInfo, orderNo, projectNo, null, null);
	}

	/**
	 * 修改我发布的高压巡线订单状态
	 * 
	 * @param state "4"关闭
	 */
	public static Map<String, Object> updateOrderStateWithResult(
			LoginInfo loginInfo, String projectNo, String userId,
			String orderNo, String state)
			throws UnsupportedEncodingException, HttpHostConnectException {
		return close("updateOrderStateWithResult", loginInfo, orderNo, projectNo, userId, state);
	}

}
