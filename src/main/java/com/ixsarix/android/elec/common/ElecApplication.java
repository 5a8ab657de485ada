/*
 * Application subclass that sets up the map SDK, the image loader, push messaging, a location
 * client and the shared HTTP client at startup, and exposes itself through a static accessor.
 * onCreate keeps a fixed order: the map SDK first, then the loader and the push agent. Next the
 * location client gets its listener and options before it is started. Last, an AsyncHttpClient
 * with a persistent cookie store is handed to ApiClient. It also offers helpers for package info,
 * a persisted unique id and clearing stored session data.
 */
package com.ixsarix.android.elec.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MyLocationData;
import com.ixsarix.android.elec.api.ApiClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.umeng.message.PushAgent;
import com.youku.player.YoukuPlayerApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.http.client.CookieStore;

/**
 * 自定义系统环境
 * 
 */
public class ElecApplication extends YoukuPlayerApplication {

	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static ElecApplication instance;

	Logger logger = Logger.forClass(getClass());

	public LocationClient locationClient;
	public MyLocationData lastLocation = null;
	public Map<String, Object> locationInfo = new HashMap<String, Object>();
	boolean locationStarted = false;
	boolean locationEnabled = true;
	private ElecLocationListener locationListener;

	public static ElecApplication getInstance() {
		return instance;
	}

	/**
	 * Configures the Universal Image Loader singleton with thread priority 3, one cached size per
	 * image in memory, MD5-hashed disk file names and last-in-first-out task order. The loader
	 * must be initialised this way before its first use.
	 */
	public static void initImageLoader(Context context) {
		// 构建并应用图片加载器配置
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).writeDebugLogs().build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
	}

	/**
	 * Needs locationClient to exist already; any exception from building or applying the options
	 * is printed and swallowed.
	 */
	private void initLocation() {

		try {

			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);// 打开gps
			option.setCoorType("bd09ll"); // 设置坐标类型
			option.setScanSpan(500); // 设置扫描间隔
			option.setAddrType("all");
			locationClient.setLocOption(option);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 获得应用程序的PackageInfo */
	public PackageInfo getPackageInfo2() {
		PackageInfo pi = null;

		try {
			PackageManager pm = getPackageManager();
			pi = pm.getPackageInfo(this.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}

		// Falls back to an empty PackageInfo, so callers never receive null.
		if (pi == null) {
			pi = new PackageInfo();
		}

		return pi;
	}

	/** 获取系统唯一标识符 */
	public String getUniqueId() {
		String uniqueId = PrefsManager.getInstance(this).getString(
				"CONF_APP_UNIQUEID");
		// The id is generated once and read from preferences afterwards; a new one is made only
		// when the stored value is empty.
		if (StringUtils.isEmpty(uniqueId)) {
			uniqueId = UUID.randomUUID().toString();
			PrefsManager.getInstance(this).putString(
					"CONF_APP_UNIQUEID", uniqueId);
		}
		return uniqueId;
	}

	@Override
	public String configDownloadPath() {
		return null;
	}

	public void clearAllData() {
		ApiClient.clearCookie();
		PrefsManager.getInstance(this).clearAdvertAndUniqueId();
		PrefsManager.getInstance(this).removeKeys("cookie");
	}

	public void clearSession() {
		clearAllData();
	}

	@Override
	public Class<? extends Activity> getCachedActivityClass() {
		return null;
	}

	@Override
	public Class<? extends Activity> getCachingActivityClass() {
		return null;
	}

	@Override
	public int getNotifyLayoutId() {
		return 0;
	}

	private PushAgent pushAgent;

	@Override
	public void onCreate() {

		super.onCreate();

		instance = this;

		// 在使用SDK各组件之前初始化context信息
		SDKInitializer.initialize(this);
		// 初始化ImageLoader
		initImageLoader(getApplicationContext());
		pushAgent = PushAgent.getInstance(this);
		pushAgent.setDebugMode(true);
		pushAgent.enable();
		pushAgent.setMergeNotificaiton(false);
		PushAgent.getInstance(this).onAppStart();

		locationClient = new LocationClient(this);
		locationListener = new ElecLocationListener(this);
		locationClient.registerLocationListener(locationListener);
		initLocation();
		locationClient.start();
		// A location request is sent only if start left the client in the started state.
		if (locationClient.isStarted())
			locationClient.requestLocation();

		AsyncHttpClient client = new AsyncHttpClient();
		CookieStore cookieStore = new PersistentCookieStore(this);
		client.setCookieStore(cookieStore);
		ApiClient.initClient(client);
		// Reads the saved cookie through ApiClient and adds it as a header, after the client has
		// been installed.
		ApiClient.addCookieHeader(ApiClient.getCookie(this));
	}

	public Map<String, Object> extras = new HashMap<String, Object>();

}
