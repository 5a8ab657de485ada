package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.DistributionRoom;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 配电房接口
 */
public class DistributionRoomApi extends BaseApi {

	private static final String PATH = "ROOM/appRoomForAnd.aspx";

	/**
	 * 查询扫描到的配电房
	 * 
	 * @return result、remark及distributionRoom（所属站点、名称）
	 */
	public static Map<String, Object> queryDistributionRoom(
			LoginInfo loginInfo, String subId, String cpId)
			throws UnsupportedEncodingException, HttpHostConnectException {
		JsonRequester jsonRequester = loginRequester("queryDistributionRoom", loginInfo);
		jsonRequester.addParam("QTSUBID", subId);// 配电房ID
		jsonRequester.addParam("QTCP", cpId);// 业主ID
		JSONObject jsonObject = jsonRequester.postJson(getServer()
				+ File.separator + PATH, "UTF-8");
		Map<String, Object> map = EquipmentApi.resultMap(jsonObject);
		JSONObject room = jsonObject.getJSONObject("distributionRoom");
		if (room != null) {
			map.put("distributionRoom", JSON.toJavaObject(room, DistributionRoom.class));
		}
		return map;
	}
}
