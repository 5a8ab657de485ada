package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.AppStoreInfo;
import com.ixsarix.android.elec.domain.Certificate;
import com.ixsarix.android.elec.domain.Bank;
import com.ixsarix.android.elec.domain.DisCount;
import com.ixsarix.android.elec.domain.PayInfo;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.UserOrder;
import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.ArrayList;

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
		RequestParams params = loginParams("uploadLocation", loginInfo);
		params.put("longitude", longitude);// 经度
		params.put("latitude", latitude);// 纬度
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
		RequestParams params = loginParams("modifyPassword", loginInfo);
		params.put("oldPassword", oldPassword);// 原密码
		params.put("newPassword", newPassword);// 新密码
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
		RequestParams params = loginParams("requestSkillCerts", loginInfo);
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

	/**
	 * 上传图片（认证资料、意见反馈的照片）
	 * 
	 * @param loginInfo
	 * @param file 图片文件
	 * @param handler
	 */
	public static void uploadFile(LoginInfo loginInfo, File file,
			TextHttpResponseHandler handler) {
		upload("uploadFile", loginInfo, file, handler);
	}

	/**
	 * 上传头像
	 * 
	 * @param loginInfo
	 * @param file 头像图片
	 * @param handler
	 */
	public static void uploadHead(LoginInfo loginInfo, File file,
			TextHttpResponseHandler handler) {
		upload("uploadHead", loginInfo, file, handler);
	}

	/** 以表单文件上传 */
	private static void upload(String gnid, LoginInfo loginInfo, File file,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams(gnid, loginInfo);
		try {
			params.put("file", file);// 文件
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 意见反馈
	 * 
	 * @param loginInfo
	 * @param content 反馈内容
	 * @param fileIds 照片的文件id，以逗号分隔
	 * @param handler
	 */
	public static void sendFeedback(LoginInfo loginInfo, String content,
			String fileIds, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("sendFeedback", loginInfo);
		params.put("content", content);// 反馈内容
		params.put("fileIds", fileIds);// 照片
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析意见反馈的结果
	 * 
	 * @return result 结果码，remark 提示信息
	 */
	public static Map<String, String> parseResultMap(String json)
			throws HttpHostConnectException {
		return parseResultRemark(json);
	}

	/**
	 * 修改个人信息（姓名、性别）
	 * 
	 * @param loginInfo 含修改后的姓名、性别
	 * @param handler
	 */
	public static void modifyUserInfo(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("modifyUserInfo", loginInfo);
		params.put("userName", loginInfo.getUserName());// 姓名
		params.put("userSex", loginInfo.getUserSex());// 性别：1 男，2 女
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析修改个人信息的结果
	 * 
	 * @return result 结果码，remark 提示信息
	 */
	public static Map<String, String> parseStatusResult(String json)
			throws HttpHostConnectException {
		return parseResultRemark(json);
	}

	/**
	 * 查询认证状态和已提交的认证资料
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void requestAuthentication(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestAuthentication", loginInfo);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析认证资料
	 * 
	 * @param userType 1 电工认证资料，2 客户认证资料
	 * @return rs、msg、stateP、stateB，电工：idCardFileIdList、idCardFileUrlList、
	 *         certificateFileIdList、certificateFileUrlList；客户：idCardFileIdList、
	 *         idCardFileUrlList、idcardFrontId/Url、idcardReverseId/Url、
	 *         businessLicenceFileId/Url、proxyFileId/Url
	 */
	public static Map<String, Object> parseAuthDetail(int userType, String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = parseRsMsg(json);
		map.put("stateP", jsonObject.getInteger("stateP"));
		map.put("stateB", jsonObject.getInteger("stateB"));
		map.put("idCardFileIdList", JSON.parseArray(jsonObject.getString("idCardFileIdList"), String.class));
		map.put("idCardFileUrlList", JSON.parseArray(jsonObject.getString("idCardFileUrlList"), String.class));
		if (userType == 1) {
			map.put("certificateFileIdList", JSON.parseArray(jsonObject.getString("certificateFileIdList"), String.class));
			map.put("certificateFileUrlList", JSON.parseArray(jsonObject.getString("certificateFileUrlList"), String.class));
		} else {
			for (String key : new String[] { "idcardFrontId", "idcardFrontUrl",
					"idcardReverseId", "idcardReverseUrl", "businessLicenceFileId",
					"businessLicenceFileUrl", "proxyFileId", "proxyFileUrl" }) {
				map.put(key, jsonObject.getString(key));
			}
		}
		return map;
	}

	/**
	 * 提交认证资料
	 * 
	 * @param loginInfo
	 * @param userType 0 电工，1 个人客户，2 企业客户
	 * @param idCardFileIds 身份证正反面照片的文件id，以逗号分隔
	 * @param certFileIds 持证证书照片的文件id，以逗号分隔（电工）
	 * @param licenceFileId 营业执照照片的文件id（企业客户）
	 * @param proxyFileId 法人授权委托书照片的文件id（企业客户）
	 * @param handler
	 */
	public static void submitAuthentication(LoginInfo loginInfo,
			String userType, String idCardFileIds, String certFileIds,
			String licenceFileId, String proxyFileId,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("submitAuthentication", loginInfo);
		params.put("userType", userType);// 认证类型
		params.put("idCardFileIds", idCardFileIds);// 身份证
		params.put("certFileIds", certFileIds);// 持证证书
		params.put("licenceFileId", licenceFileId);// 营业执照
		params.put("proxyFileId", proxyFileId);// 授权委托书
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析提交认证资料的结果
	 * 
	 * @return rs 结果码，msg 提示信息
	 */
	public static Map<String, Object> parseStatusOnly(String json)
			throws HttpHostConnectException {
		return parseRsMsg(json);
	}

	/**
	 * 查询我的银行卡
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void requestMyAccount(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestMyAccount", loginInfo);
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
		RequestParams params = loginParams("addBankAccount", loginInfo);
		params.put("accountNamt", bank.getAccountNamt());// 持卡人姓名
		params.put("bankNo", bank.getBankNo());// 卡号
		params.put("bankType", bank.getBankType());// 银行类别
		params.put("bankName", bank.getBankName());// 银行名称
		params.put("bankInfo", bank.getBankInfo());// 开户行
		params.put("accountType", bank.getAccountType());// 账户类型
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
		RequestParams params = loginParams("deleteBankAccount", loginInfo);
		params.put("bankId", bank.getBankId());// 银行卡ID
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
		RequestParams params = loginParams("requestPayDetail", loginInfo);
		params.put("bankId", bankId);// 提现账号
		params.put("amount", amount);// 提现金额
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
		RequestParams params = loginParams("requestCensus", loginInfo);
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
		RequestParams params = loginParams("submitRecharge", loginInfo);
		params.put("orderNo", orderNo);// 充值订单号
		params.put("amount", amount);// 充值金额
		params.put("payType", payType);// 支付方式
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
		RequestParams params = loginParams("payOrderByBalance", loginInfo);
		params.put("orderId", orderId);// 订单ID
		params.put("amount", amount);// 支付金额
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
		RequestParams params = loginParams("requestPayOrder", loginInfo);
		params.put("orderId", orderId);// 订单ID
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
		RequestParams params = loginParams("requestMyCoupons", loginInfo);
		params.put("pageSize", String.valueOf(pageSize));// 每页条数
		params.put("pageIndex", String.valueOf(pageIndex));// 页码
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
	/**
	 * 校验登录状态（抢单、接单、发布订单之前）
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void validateSession(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("validateSession", loginInfo);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 查询用户状态（同validateSession）
	 */
	public static void getUserState(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		validateSession(loginInfo, handler);
	}

	/**
	 * 解析评价提交结果：result、remark
	 */
	public static Map<String, String> parseRemarkResult(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

	/**
	 * 查询电工在订单中的支付与评价信息（客户）
	 * 
	 * @param loginInfo
	 * @param elecId 电工编号
	 * @param orderId 订单编号
	 * @param handler
	 */
	public static void payEstimate(LoginInfo loginInfo, String elecId,
			String orderId, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("payEstimate", loginInfo);
		params.put("elecId", elecId);// 电工编号
		params.put("orderId", orderId);// 订单编号
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析支付与评价信息：rs、msg、estimatePayInfo
	 */
	public static Map<String, Object> parseEstimatePay(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		JSONObject info = jsonObject.getJSONObject("estimatePayInfo");
		if (info != null) {
			map.put("estimatePayInfo",
					JSON.toJavaObject(info, EstimatePayInfo.class));
		}
		return map;
	}

	/**
	 * 提交对订单电工的评价
	 * 
	 * @param loginInfo
	 * @param orderId 订单编号
	 * @param score 评分：[{"userId":..,"score":{"zp":..,"td":..,"jn":..,"zl":..,"xl":..}},..]
	 * @param handler
	 */
	public static void submitEstimate(LoginInfo loginInfo, String orderId,
			String score, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("submitEstimate", loginInfo);
		params.put("orderId", orderId);// 订单编号
		params.put("score", score);// 评分
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 查询附近在线电工的位置（热力图）
	 * 
	 * @param loginInfo
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param distance 范围（公里）
	 * @param handler
	 */
	public static void setOnlineStatus(LoginInfo loginInfo, String longitude,
			String latitude, String distance, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("setOnlineStatus", loginInfo);
		params.put("longitude", longitude);// 经度
		params.put("latitude", latitude);// 纬度
		params.put("distance", distance);// 范围
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析电工位置：rs、msg、list
	 */
	public static Map<String, Object> parseUserPoints(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		List<LatLng> points = new ArrayList<LatLng>();
		JSONArray list = jsonObject.getJSONArray("list");
		for (int i = 0; list != null && i < list.size(); i++) {
			JSONObject point = list.getJSONObject(i);
			points.add(new LatLng(point.getDoubleValue("latitude"), point
					.getDoubleValue("longitude")));
		}
		map.put("list", points);
		return map;
	}

	/**
	 * 查询业务开通申请的状态
	 * 
	 * @param loginInfo
	 * @param productType 业务类型（"0"电网抢修）
	 * @param handler
	 */
	public static void setProductState(LoginInfo loginInfo,
			String productType, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("setProductState", loginInfo);
		params.put("productType", productType);// 业务类型
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析申请状态：rs、msg、state（0未申请，1已提交，2已跟进，3已开通）
	 */
	public static Map<String, Object> parseOrderState(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("state", jsonObject.getInteger("state"));
		return map;
	}

	/**
	 * 申请开通业务
	 * 
	 * @param loginInfo
	 * @param mobile 手机号码
	 * @param company 公司名称
	 * @param city 所在地区
	 * @param address 详细地址
	 * @param productType 业务类型
	 * @param handler
	 */
	public static void openProduct(LoginInfo loginInfo, String mobile,
			String company, String city, String address, String productType,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("openProduct", loginInfo);
		params.put("mobile", mobile);// 手机号码
		params.put("company", company);// 公司名称
		params.put("city", city);// 所在地区
		params.put("address", address);// 详细地址
		params.put("productType", productType);// 业务类型
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析申请结果：rs、msg
	 */
	public static Map<String, Object> parseOnlineCounts(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		return map;
	}

	/**
	 * 首页订单及接单统计（电工）
	 * 
	 * @param pageIndex 页码
	 * @param pageSize 每页条数
	 * @param allFlag "1"全部
	 * @param acceptedFlag "1"已接单
	 * @param completedFlag "1"已完成（均为"0"时：可抢、可接的订单）
	 */
	public static void requestOrderList(LoginInfo loginInfo, int pageIndex,
			int pageSize, String allFlag, String acceptedFlag,
			String completedFlag, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestOrderList", loginInfo);
		params.put("QTPINDEX", String.valueOf(pageIndex));
		params.put("QTPSIZE", String.valueOf(pageSize));
		params.put("allFlag", allFlag);
		params.put("acceptFlag", acceptedFlag);
		params.put("completeFlag", completedFlag);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析首页订单：rs、msg、userOrder、orderInfoList、total
	 */
	public static Map<String, Object> parseUserOrders(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("total", jsonObject.getInteger("total"));
		JSONObject userOrder = jsonObject.getJSONObject("userOrder");
		if (userOrder != null) {
			map.put("userOrder", JSON.toJavaObject(userOrder, UserOrder.class));
		}
		JSONArray list = jsonObject.getJSONArray("orderInfoList");
		map.put("orderInfoList", list == null ? new ArrayList<OrderInfo>()
				: JSON.parseArray(list.toJSONString(), OrderInfo.class));
		return map;
	}

	public static Map<String, Object> parseHomeOrders(String json)
			throws HttpHostConnectException {
		return parseUserOrders(json);
	}

	/**
	 * 上班、下班
	 * 
	 * @param userId 电工编号
	 * @param state "1"上班，"0"下班
	 */
	public static void updateOnlineStatus(LoginInfo loginInfo, String userId,
			String state, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("updateOnlineStatus", loginInfo);
		params.put("userId", userId);
		params.put("isOnline", state);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析结果：rs、msg
	 */
	public static Map<String, Object> parseSimpleResult(String json)
			throws HttpHostConnectException {
		return parseOnlineCounts(json);
	}

	public static Map<String, Object> parseOnlineToggle(String json)
			throws HttpHostConnectException {
		return parseOnlineCounts(json);
	}

	/**
	 * 我发布的订单（客户）
	 * 
	 * @param tab 1全部，2待处理，3处理中，4已完成，5已关闭
	 */
	public static void requestOrderManage(LoginInfo loginInfo, int pageIndex,
			int pageSize, int tab, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("requestOrderManage", loginInfo);
		params.put("QTPINDEX", String.valueOf(pageIndex));
		params.put("QTPSIZE", String.valueOf(pageSize));
		params.put("tab", String.valueOf(tab));
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析我发布的订单：rs、msg、userId、orderInfoList、total
	 */
	public static Map<String, Object> parseCustomOrders(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("userId", jsonObject.getString("userId"));
		map.put("total", jsonObject.getInteger("total"));
		JSONArray list = jsonObject.getJSONArray("orderInfoList");
		map.put("orderInfoList", list == null ? new ArrayList<OrderInfo>()
				: JSON.parseArray(list.toJSONString(), OrderInfo.class));
		return map;
	}

	/**
	 * “我要派单”页的统计：在线电工数、已完成订单数
	 */
	public static void requestBOrders(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				loginParams("requestBOrders", loginInfo), handler);
	}

	/**
	 * 解析统计：rs、msg、onlinePCnt、totalFinishCnt
	 */
	public static Map<String, Object> parseOnlineStats(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("onlinePCnt", jsonObject.getString("onlinePCnt"));
		map.put("totalFinishCnt", jsonObject.getString("totalFinishCnt"));
		return map;
	}

	/**
	 * 城市已开通的业务
	 * 
	 * @param cityName 城市名称
	 */
	public static void openArea(LoginInfo loginInfo, String cityName,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("openArea", loginInfo);
		params.put("cityName", cityName);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析已开通的业务：rs、msg、list
	 */
	public static Map<String, Object> parseListResult(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getInteger("rs"));
		map.put("msg", jsonObject.getString("msg"));
		map.put("list", jsonObject.getJSONArray("list"));
		return map;
	}

}
