package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.BizFile;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 线路巡线接口：杆塔与缺陷
 */
public class BugTowerApi extends BaseApi {

	private static final String PATH = "TOWER/appTowerForAnd.aspx";

	/**
	 * 查询杆塔已上传的照片
	 * 
	 * @param towerId 杆塔编号
	 * @param contentId 巡检内容编号
	 */
	public static void requestTowerFiles(String towerId, String contentId,
			LoginInfo loginInfo, TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "requestTowerFiles");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("towerId", towerId);
		params.put("contentId", contentId);
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析杆塔照片：result、remark、bizFileList
	 */
	public static Map<String, Object> parseTowerFiles(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		JSONArray list = jsonObject.getJSONArray("bizFileList");
		if (list != null) {
			map.put("bizFileList", list.toJavaList(BizFile.class));
		}
		return map;
	}

}
