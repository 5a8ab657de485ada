package com.ixsarix.android.elec.base;

import android.support.v4.app.FragmentActivity;

/**
 * 含Fragment的页面基类
 */
public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * 显示提示信息
	 */
	public void showTip(String msg) {
		BaseHelper.showTip(this, msg);
	}

	/**
	 * 登录已失效时清除登录信息并打开登录页面
	 * 
	 * @param resultCode 服务器返回的结果码
	 * @return 是否登录已失效
	 */
	public boolean handleTimeout(int resultCode) {
		return BaseHelper.handleTimeout(this, resultCode);
	}
}
