package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.domain.ExampleSubject;
import com.ixsarix.android.elec.domain.HontOutInfo;
import com.ixsarix.android.elec.domain.InteractiveChapter;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.MockExamination;
import com.ixsarix.android.elec.domain.ViedoChapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 培训接口：视频、讲义、课件与练习题
 */
public class ElecRemoteApi extends BaseApi {

	private static final String PATH = "TRAIN/appTrainForAnd.aspx";

	/**
	 * 上报学习时长，累加到证书的累计学习秒数
	 * 
	 * @param loginInfo
	 * @param certType 证书编码
	 * @param timeType 学习方式 1视频 2讲义 3练习
	 * @param studyTime 本次学习秒数
	 * @param handler
	 */
	public static void updateStudyTime(LoginInfo loginInfo, String certType,
			String timeType, String studyTime, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("updateStudyTime", loginInfo);
		params.put("certType", certType);
		params.put("timeType", timeType);
		params.put("studyTime", studyTime);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 视频章节列表（分页，按章节）
	 * 
	 * @param loginInfo
	 * @param certCode 证书编码
	 * @param pageIndex 页码，从1开始
	 * @param pageSize 每页章节数
	 * @param handler
	 */
	public static void getVideoList(LoginInfo loginInfo, String certCode,
			int pageIndex, int pageSize, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getVideoList", loginInfo);
		params.put("certCode", certCode);
		params.put("pageIndex", String.valueOf(pageIndex));
		params.put("pageSize", String.valueOf(pageSize));
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/** 已加载的视频章节（加载更多时累加） */
	private static List<ViedoChapter> videoChapters = new ArrayList<ViedoChapter>();

	/**
	 * 解析视频章节列表，第一页重新开始，之后的页追加在已加载的章节后
	 * 
	 * @return cList 章节列表, totalCount 章节总数, rs 结果码
	 */
	public static Map<String, Object> parseVideoList(int pageIndex, String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getString("rs"));
		map.put("totalCount", jsonObject.getString("totalCount"));
		List<ViedoChapter> page = jsonObject.getJSONArray("cList") == null ? new ArrayList<ViedoChapter>()
				: JSON.parseArray(jsonObject.getString("cList"), ViedoChapter.class);
		if (pageIndex <= 1) {
			videoChapters = new ArrayList<ViedoChapter>();
		}
		videoChapters.addAll(page);
		map.put("cList", videoChapters);
		return map;
	}

	/**
	 * 从优酷视频地址中取出视频ID（如 http://v.youku.com/v_show/id_XNzk2NTI0MzQ4.html）
	 * 
	 * @return 视频ID，地址不正确时返回空串
	 */
	public static String getYoukuVideoId(String videoUrl) {
		if (videoUrl == null) {
			return "";
		}
		Matcher matcher = Pattern.compile("id_([0-9A-Za-z=]+)").matcher(videoUrl);
		return matcher.find() ? matcher.group(1) : "";
	}

	/**
	 * 互动课件章节列表（分页）
	 * 
	 * @param loginInfo
	 * @param type 课件类别 1多图互动 2动画
	 * @param certCode 证书编码
	 * @param pageIndex 页码，从1开始
	 * @param pageSize 每页章节数
	 * @param handler
	 */
	public static void getCartoonList(LoginInfo loginInfo, String type,
			String certCode, int pageIndex, int pageSize,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getCartoonList", loginInfo);
		params.put("type", type);
		params.put("certCode", certCode);
		params.put("pageIndex", String.valueOf(pageIndex));
		params.put("pageSize", String.valueOf(pageSize));
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析互动课件章节列表
	 * 
	 * @return cList 章节列表, totalCount 章节总数, rs 结果码
	 */
	public static Map<String, Object> parseCartoonList(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rs", jsonObject.getString("rs"));
		map.put("totalCount", jsonObject.getString("totalCount"));
		map.put("cList", jsonObject.getJSONArray("cList") == null ? new ArrayList<InteractiveChapter>()
				: JSON.parseArray(jsonObject.getString("cList"), InteractiveChapter.class));
		return map;
	}

	/**
	 * 讲义目录（按关键字查找）
	 * 
	 * @param loginInfo
	 * @param cardType 证书编码
	 * @param keyword 关键字，空串为全部
	 * @param handler
	 */
	public static void getTeachingList(LoginInfo loginInfo, String cardType,
			String keyword, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getTeachingList", loginInfo);
		params.put("cardType", cardType);
		params.put("keyword", keyword);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析讲义目录
	 * 
	 * @return hontoutList 讲义分组（含章节）, result, remark
	 */
	public static Map<String, Object> parseHontOutList(String json)
			throws HttpHostConnectException {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		if (jsonObject.getJSONArray("hontoutList") != null) {
			map.put("hontoutList", JSON.parseArray(
					jsonObject.getString("hontoutList"), HontOutInfo.class));
		}
		return map;
	}

	/**
	 * 模拟考试试卷（未交卷时取回原试卷）
	 * 
	 * @param loginInfo
	 * @param cardType 证书编码
	 * @param handler
	 */
	public static void getTest(LoginInfo loginInfo, String cardType,
			TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getTest", loginInfo);
		params.put("cardType", cardType);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析模拟考试试卷
	 * 
	 * @return result, remark, mockExamination 考试设置, exampleSubjectSingleList 单选题,
	 *         exampleSubjectMultiList 多选题, exampleSubjectJudgeList 判断题
	 */
	public static Map<String, Object> parseMockExam(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		if (jsonObject.getJSONObject("mockExamination") != null) {
			map.put("mockExamination", JSON.toJavaObject(
					jsonObject.getJSONObject("mockExamination"), MockExamination.class));
		}
		String[] keys = { "exampleSubjectSingleList", "exampleSubjectMultiList", "exampleSubjectJudgeList" };
		for (String key : keys) {
			map.put(key, jsonObject.getJSONArray(key) == null ? new ArrayList<ExampleSubject>()
					: JSON.parseArray(jsonObject.getString(key), ExampleSubject.class));
		}
		return map;
	}

	/**
	 * 练习题：按题型取第index道题
	 * 
	 * @param loginInfo
	 * @param cardType 证书编码
	 * @param subjectKind 题型 1单选 2多选 3判断
	 * @param index 题号，从1开始
	 * @param handler
	 */
	public static void getTestList(LoginInfo loginInfo, String cardType,
			String subjectKind, String index, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("getTestList", loginInfo);
		params.put("cardType", cardType);
		params.put("testType", subjectKind);
		params.put("testIndex", index);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

	/**
	 * 解析一道练习题
	 * 
	 * @return exampleSubject 试题（没有该题时为空）, result, remark
	 */
	public static Map<String, Object> parseSubjectDetail(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", jsonObject.getString("result"));
		map.put("remark", jsonObject.getString("remark"));
		if (jsonObject.getJSONObject("exampleSubject") != null) {
			map.put("exampleSubject", JSON.toJavaObject(
					jsonObject.getJSONObject("exampleSubject"), ExampleSubject.class));
		}
		return map;
	}

	/**
	 * 试题点赞/踩
	 * 
	 * @param loginInfo
	 * @param discussType 评价对象 1练习题
	 * @param testId 试题id
	 * @param discussCode 1赞 2取消赞 3踩 4取消踩
	 * @param handler
	 */
	public static void postDiscuss(LoginInfo loginInfo, String discussType,
			String testId, String discussCode, TextHttpResponseHandler handler) {
		RequestParams params = loginParams("postDiscuss", loginInfo);
		params.put("discussType", discussType);
		params.put("testId", testId);
		params.put("discussCode", discussCode);
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

}
