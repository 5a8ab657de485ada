package com.ixsarix.android.elec.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

	/** 所在的页面（其它包的监听器也会用到，故为public） */
	public Activity activity;
	/** 当前登录用户的客户端信息，未登录时为null */
	public LoginInfo loginInfo;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",
				activity);
	}

	/**
	 * 显示提示信息
	 */
	public void showTip(String msg) {
		BaseHelper.showTip(activity, msg);
	}

	/**
	 * 登录已失效时清除登录信息并打开登录页面
	 * 
	 * @param resultCode 服务器返回的结果码
	 * @return 是否登录已失效
	 */
	public boolean handleTimeout(int resultCode) {
		return BaseHelper.handleTimeout(activity, resultCode);
	}
}
