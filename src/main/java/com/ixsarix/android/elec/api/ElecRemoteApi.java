package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;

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
		RequestParams params = new RequestParams();
		params.put("GNID", "updateStudyTime");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("certType", certType);
		params.put("timeType", timeType);
		params.put("studyTime", studyTime);
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

}
