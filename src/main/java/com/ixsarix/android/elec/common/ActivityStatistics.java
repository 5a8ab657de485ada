package com.ixsarix.android.elec.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟页面统计，以及页面首次打开时的操作引导层
 */
public class ActivityStatistics {

	private static ActivityStatistics instance;

	public static ActivityStatistics getInstance() {
		if (instance == null) {
			instance = new ActivityStatistics();
		}
		return instance;
	}

	/**
	 * @param activity 页面
	 * @param viewId 显示引导层的容器
	 * @param layoutId 引导层布局
	 * @param showGuide 是否显示引导层（只显示一次）
	 * @param pageName 统计的页面名称
	 */
	public void attach(Activity activity, int viewId, int layoutId,
			boolean showGuide, String pageName) {
		// 友盟数据统计：记录页面打开
		MobclickAgent.onEvent(activity, pageName);
		if (!showGuide) {
			return;
		}
		SharedPreferences prefs = activity.getSharedPreferences(
				"elec_preferences", Context.MODE_PRIVATE);
		String key = "GUIDE_" + pageName;
		if (prefs.getBoolean(key, false)) {
			return;
		}
		final ViewGroup container = (ViewGroup) activity.findViewById(viewId);
		final View guide = LayoutInflater.from(activity).inflate(layoutId,
				container, false);
		// 点击引导层关闭
		guide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				container.removeView(guide);
			}
		});
		container.addView(guide);
		prefs.edit().putBoolean(key, true).commit();
	}
}
