package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

/**
 * 启动页：显示片刻后，首次使用进入引导页，否则进入主界面
 */
public class MainActivity extends Activity {

	/** 启动页停留时间（毫秒） */
	static final int SPLASH_DELAY = 2000;

	private Handler handler = new MainNavigationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_index);
		ActivityHelper.addActivity(this);
		SharedPreferences preferences = getSharedPreferences(
				GuideActivity.PREFS_NAME, MODE_PRIVATE);
		// 看过引导页后直接进入主界面
		boolean guided = preferences.getBoolean(GuideActivity.GUIDED, false);
		handler.sendEmptyMessageDelayed(guided ? 1000 : 1001, SPLASH_DELAY);
	}
}
