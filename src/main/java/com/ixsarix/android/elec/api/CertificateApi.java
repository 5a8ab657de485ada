package com.ixsarix.android.elec.api;

import java.util.List;
import com.alibaba.fastjson.JSONArray;
import com.ixsarix.android.elec.domain.MyCertificare;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.Certificate;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 技能证书接口
 */
public class CertificateApi extends BaseApi {

	private static final String PATH = "TRAIN/appCertificateForAnd.aspx";

	/**
	 * 一个技能类别的证书：已取得的证书及可培训的证书（按分类）
	 * 
	 * @param loginInfo
	 * @param skillType 技能类别编码
	 * @param handler
	 */
	public static void fetchCertificateInfo(LoginInfo loginInfo,
			String skillType, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("fetchCertificateInfo", loginInfo);
		params.put("skillType", skillType);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析证书信息
	 * 
	 * @return result, remark, certCount 已取得证书数, elecCerts 已取得的证书, allCerts 证书分类（含证书）
	 */
	public static Map<String, Object> parseCertificateResponse(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		map.put("certCount", jsonObject.getString("certCount"));
		String[] keys = { "elecCerts", "allCerts" };
		for (String key : keys) {
			map.put(key, jsonObject.getJSONArray(key) == null ? new ArrayList<Certificate>()
					: JSON.parseArray(jsonObject.getString(key), Certificate.class));
		}
		return map;
	}

	/**
	 * 我的技能证书：各技能类别已取得的证书数
	 */
	public static void fetchMyCertificates(LoginInfo loginInfo,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("fetchMyCertificates", loginInfo);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析我的技能证书：rs、msg、mycare（elecCode、elecName、cnt）
	 */
	public static MyCertificare parseMyCertificate(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		MyCertificare certificare = new MyCertificare();
		certificare.setRs(jsonObject.getString("rs"));
		certificare.setMsg(jsonObject.getString("msg"));
		List<MyCertificare> list = new ArrayList<MyCertificare>();
		JSONArray array = jsonObject.getJSONArray("mycare");
		for (int i = 0; array != null && i < array.size(); i++) {
			list.add(new MyCertificare(array.getJSONObject(i)));
		}
		certificare.setMycare(list);
		return certificare;
	}

}
