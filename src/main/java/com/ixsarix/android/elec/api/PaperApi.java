package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 模拟考试接口
 */
public class PaperApi extends BaseApi {

	private static final String PATH = "TRAIN/appPaperForAnd.aspx";

	/**
	 * 保存一道试题的作答
	 * 
	 * @param loginInfo
	 * @param baseId 试卷id
	 * @param paperId 试卷中该题的id
	 * @param userAnswer 用户答案
	 * @param handler
	 */
	public static void modifyPaper(LoginInfo loginInfo, String baseId,
			String paperId, String userAnswer, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("modifyPaper", loginInfo);
		params.put("baseId", baseId);
		params.put("paperId", paperId);
		params.put("userAnswer", userAnswer);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析保存作答的结果
	 * 
	 * @return result, remark
	 */
	public static Map<String, Object> parseSubmitResult(String json) {
		return parseResult(json);
	}

	/**
	 * 交卷：服务器按已保存的作答计算成绩
	 * 
	 * @param loginInfo
	 * @param totalScore 本机计算的成绩
	 * @param isPass 0通过 1未通过
	 * @param baseId 试卷id
	 * @param cardType 证书编码
	 * @param handler
	 */
	public static void modifyBaseValue(LoginInfo loginInfo, String totalScore,
			String isPass, String baseId, String cardType,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("modifyBaseValue", loginInfo);
		params.put("totalScore", totalScore);
		params.put("isPass", isPass);
		params.put("baseId", baseId);
		params.put("cardType", cardType);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析交卷结果
	 * 
	 * @return result, remark
	 */
	public static Map<String, Object> parseScoreResult(String json) {
		return parseResult(json);
	}

	private static Map<String, Object> parseResult(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		return map;
	}

}
