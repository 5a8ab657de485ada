package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.AppStoreInfo;
import com.ixsarix.android.elec.domain.Bank;
import com.ixsarix.android.elec.domain.DisCount;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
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
	 * 查询我的银行卡
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void requestMyAccount(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "requestMyAccount");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 绑定银行卡
	 * 
	 * @param loginInfo
	 * @param bank 持卡人、卡号、银行类别、开户行、账户类型
	 * @param handler
	 */
	public static void addBankAccount(LoginInfo loginInfo, Bank bank,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "addBankAccount");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("accountNamt", bank.getAccountNamt());// 持卡人姓名
		params.put("bankNo", bank.getBankNo());// 卡号
		params.put("bankType", bank.getBankType());// 银行类别
		params.put("bankInfo", bank.getBankInfo());// 开户行
		params.put("accountType", bank.getAccountType());// 账户类型
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解除绑定银行卡
	 * 
	 * @param loginInfo
	 * @param bank
	 * @param handler
	 */
	public static void deleteBankAccount(LoginInfo loginInfo, Bank bank,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "deleteBankAccount");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("bankId", bank.getBankId());// 银行卡ID
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 提现申请
	 * 
	 * @param loginInfo
	 * @param bankId 提现账号
	 * @param amount 提现金额
	 * @param handler
	 */
	public static void requestPayDetail(LoginInfo loginInfo, String bankId,
			String amount, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "requestPayDetail");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("bankId", bankId);// 提现账号
		params.put("amount", amount);// 提现金额
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 查询账户余额和积分
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void requestCensus(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "requestCensus");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 提交充值订单
	 * 
	 * @param loginInfo
	 * @param orderNo 充值订单号
	 * @param amount 充值金额
	 * @param payType 支付方式：1 微信，2 支付宝
	 * @param handler
	 */
	public static void submitRecharge(LoginInfo loginInfo, String orderNo,
			String amount, String payType, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "submitRecharge");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("orderNo", orderNo);// 充值订单号
		params.put("amount", amount);// 充值金额
		params.put("payType", payType);// 支付方式
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 使用账户余额支付订单
	 * 
	 * @param loginInfo
	 * @param orderId 订单ID
	 * @param amount 支付金额
	 * @param handler
	 */
	public static void payOrderByBalance(LoginInfo loginInfo, String orderId,
			String amount, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "payOrderByBalance");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("orderId", orderId);// 订单ID
		params.put("amount", amount);// 支付金额
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 生成订单的支付宝支付信息
	 * 
	 * @param loginInfo
	 * @param orderId 订单ID
	 * @param handler
	 */
	public static void requestPayOrder(LoginInfo loginInfo, String orderId,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "requestPayOrder");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("orderId", orderId);// 订单ID
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 查询我的优惠券（分页）
	 * 
	 * @param loginInfo
	 * @param pageSize 每页条数
	 * @param pageIndex 页码，从1开始
	 * @param handler
	 */
	public static void requestMyCoupons(LoginInfo loginInfo, int pageSize,
			int pageIndex, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "requestMyCoupons");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("pageSize", String.valueOf(pageSize));// 每页条数
		params.put("pageIndex", String.valueOf(pageIndex));// 页码
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析银行卡列表
	 * 
	 * @return result, remark, bkList(List&lt;Bank&gt;)
	 */
	public static Map<String, Object> parseBankList(String json) {
		Map<String, Object> map = new HashMap<String, Object>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray bkList = jsonObject.getJSONArray("bkList");
		map.put("bkList", bkList == null ? new ArrayList<Bank>() : bkList
				.toJavaList(Bank.class));
		return map;
	}

	/**
	 * 解析提交结果
	 * 
	 * @return result, remark（同 msg）
	 */
	public static Map<String, String> parseSubmitResult(String json)
			throws HttpHostConnectException {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("msg", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 解析操作状态
	 * 
	 * @return result, msg
	 */
	public static Map<String, String> parseSimpleStatus(String json)
			throws HttpHostConnectException {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("msg", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 解析提现结果
	 * 
	 * @param balance 提现前的余额
	 * @return result, remark, total（提现后的余额）
	 */
	public static Map<String, String> parseWithdrawResult(String json,
			Double balance) throws HttpHostConnectException {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		String total = jsonObject.getString("total");
		map.put("total", total == null ? String.valueOf(balance) : total);
		return map;
	}

	/**
	 * 解析账户余额和积分
	 * 
	 * @return rs, msg, total（余额）, integral（积分）
	 */
	public static Map<String, String> parseCensusInfo(String json)
			throws HttpHostConnectException {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("rs", jsonObject.getString("rs"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("total", jsonObject.getString("total"));
		map.put("integral", jsonObject.getString("integral"));
		return map;
	}

	/**
	 * 解析结果和说明
	 * 
	 * @return result, remark
	 */
	public static Map<String, String> parseRemark(String json)
			throws HttpHostConnectException {
		return parseWithdrawRemark(json);
	}

	/**
	 * 解析结果和说明
	 * 
	 * @return result, remark
	 */
	public static Map<String, String> parseWithdrawRemark(String json) {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 解析订单的支付信息
	 * 
	 * @param payInfo 填入的支付信息对象，为null时新建
	 * @return result, remark, payInfo
	 */
	public static Map<String, Object> parsePayOrder(String json,
			PayInfo payInfo) {
		Map<String, Object> map = new HashMap<String, Object>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONObject info = jsonObject.getJSONObject("payInfo");
		if (info != null) {
			if (payInfo == null) {
				payInfo = new PayInfo();
			}
			payInfo.setOrderId(info.getString("orderId"));
			payInfo.setOrderNo(info.getString("orderNo"));
			payInfo.setOrderCost(info.getString("orderCost"));
			payInfo.setUserId(info.getString("userId"));
			payInfo.setAccountCost(info.getString("accountCost"));
			payInfo.setPayDate(info.getString("payDate"));
		}
		map.put("payInfo", payInfo);
		return map;
	}

	/**
	 * 解析优惠券列表
	 * 
	 * @return result, total（总条数）, disList(List&lt;DisCount&gt;)
	 */
	public static Map<String, Object> parseCoupons(String json)
			throws HttpHostConnectException {
		Map<String, Object> map = new HashMap<String, Object>();
		JSONObject jsonObject = JSON.parseObject(json);
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("total", jsonObject.getString("total"));
		JSONArray disList = jsonObject.getJSONArray("disList");
		map.put("disList", disList == null ? new ArrayList<DisCount>()
				: disList.toJavaList(DisCount.class));
		return map;
	}

}
