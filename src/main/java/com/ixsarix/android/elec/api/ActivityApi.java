package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.ElecActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动与广告接口
 */
public class ActivityApi extends BaseApi {

	private static final String PATH = "ACTIVITY/appActivityForAnd.aspx";

	/**
	 * 查询活动列表（无需登录）
	 * 
	 * @param pageIndex 页码
	 * @param pageSize 每页条数
	 */
	public static void fetchActivities(int pageIndex, int pageSize,
			TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "fetchActivities");
		params.put("QTPINDEX", String.valueOf(pageIndex));
		params.put("QTPSIZE", String.valueOf(pageSize));
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析活动列表：result、msg、activities
	 */
	public static Map<String, Object> parseActivityResponse(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getInteger("result"));
		map.put("msg", jsonObject.getString("msg"));
		List<ElecActivity> activities = new ArrayList<ElecActivity>();
		JSONArray list = jsonObject.getJSONArray("activities");
		for (int i = 0; list != null && i < list.size(); i++) {
			activities.add(new ElecActivity(list.getJSONObject(i)));
		}
		map.put("activities", activities);
		return map;
	}

	/**
	 * 查询今日弹出的活动（无需登录）
	 */
	public static void fetchPopActivities(TextHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("GNID", "fetchPopActivities");
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析弹出的活动
	 * 
	 * @return 没有弹出的活动时返回null
	 */
	public static ElecActivity parseActivity(String json) {
		JSONObject activity = JSON.parseObject(json).getJSONObject("activity");
		return activity == null ? null : new ElecActivity(activity);
	}

}
