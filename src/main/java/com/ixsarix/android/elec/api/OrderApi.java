package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.common.PasswordEncoder;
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
		RequestParams params = new RequestParams();
		params.put("GNID", "uploadElecFile");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("encod2", "UTF-8");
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
