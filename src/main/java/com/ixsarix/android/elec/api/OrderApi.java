package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.Integral;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.MoneyDeatil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 订单接口：抢单接单、处理结果、订单管理、评价与上传
 */
public class OrderApi extends BaseApi {

	private static final String PATH = "ORDER/appOrderForAnd.aspx";

	/**
	 * 查询账户余额和收支明细
	 * 
	 * @param loginInfo
	 * @param handler
	 */
	public static void getMyPayDetail(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "getMyPayDetail");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("encod2", "UTF-8");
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
		RequestParams params = new RequestParams();
		params.put("GNID", "getMyIntegralDetail");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("encod2", "UTF-8");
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

}
