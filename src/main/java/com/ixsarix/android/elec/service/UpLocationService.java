package com.ixsarix.android.elec.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 上班期间定时上传电工位置
 */
public class UpLocationService extends Service {

	private LocationClient locationClient;

	private LoginInfo loginInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new UpLocationListener());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(10000);// 每10秒定位一次
		locationClient.setLocOption(option);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		locationClient.stop();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 收到定位后上传到服务器
	 */
	class UpLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null || loginInfo == null) {
				return;
			}
			AccountApi.uploadLocation(loginInfo,
					String.valueOf(location.getLongitude()),
					String.valueOf(location.getLatitude()),
					new UpLocationResponseHandler());
		}
	}

	static class UpLocationResponseHandler extends TextHttpResponseHandler {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			Log.d("UpLocationService", responseString);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			Log.e("UpLocationService", "上传位置失败", throwable);
		}
	}
}
