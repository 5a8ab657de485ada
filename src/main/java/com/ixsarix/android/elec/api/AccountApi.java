package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;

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
		RequestParams params = new RequestParams();
		params.put("GNID", "uploadLocation");
		params.put("imei", loginInfo.getLoginName());// 用户名
		params.put("authentication",
				PasswordEncoder.encode(loginInfo.getLoginPwd()));// 用户密码
		params.put("longitude", longitude);// 经度
		params.put("latitude", latitude);// 纬度
		params.put("encod2", "UTF-8");
		ApiClient.getHttpClient().post(getServer() + File.separator + PATH,
				params, handler);
	}

}
