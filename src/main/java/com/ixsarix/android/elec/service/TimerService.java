package com.ixsarix.android.elec.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 学习计时：运行期间计时，停止时把学习秒数上报服务器
 * timeType 1视频 2讲义 3练习；certType 证书编码
 */
public class TimerService extends Service {

	private LoginInfo loginInfo;

	private String timeType;

	private String certType;

	/** 开始计时的时刻（毫秒） */
	private long startTime;

	@Override
	public void onCreate() {
		super.onCreate();
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		startTime = SystemClock.elapsedRealtime();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		timeType = intent.getStringExtra("timeType");
		certType = intent.getStringExtra("certType");
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
		if (seconds > 0 && loginInfo != null && certType != null) {
			ElecRemoteApi.updateStudyTime(loginInfo, certType, timeType,
					String.valueOf(seconds), new StudyTimeResponseHandler());
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	static class StudyTimeResponseHandler extends TextHttpResponseHandler {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			Log.d("TimerService", responseString);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			Log.e("TimerService", "上报学习时长失败", throwable);
		}
	}
}
