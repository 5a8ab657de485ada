package com.ixsarix.android.elec.base;

import com.ixsarix.android.elec.activity.LoginActivity;
import android.app.Activity;
import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;

/**
 * 页面基类共用的提示与登录超时处理
 */
final class BaseHelper {

	/** 服务器返回的“登录已失效”结果码 */
	static final int LOGIN_TIMEOUT = -1;

	private BaseHelper() {
	}

	/**
	 * 显示提示信息
	 */
	static void showTip(Activity activity, String msg) {
		ToastUtils.show(activity, msg);
	}

	/**
	 * 登录已失效时清除登录信息并打开登录页面
	 * 
	 * @return 是否登录已失效
	 */
	static boolean handleTimeout(Activity activity, int resultCode) {
		if (resultCode != LOGIN_TIMEOUT) {
			return false;
		}
		PrefsManager.getInstance(activity).removeKeys("LSTATUS", "P1", "P2",
				"P6", "P7", "SEX", "HEAD_IMAGE", "BALANCE", "integral",
				"STATE_P", "STATE_B", "IS_ONLINE");
		showTip(activity, activity.getString(R.string.login_timeout));
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		activity.startActivity(intent);
		return true;
	}
}
