/*
 * Runs the app's main screen, which is one fragment container whose content is swapped by two
 * groups of tabs and a toolbar. The mode button moves between the groups by flipping sendMode and
 * the visibility of homeBottomLayout and sendOrderLayout. onCreate loads the saved LoginInfo and
 * then either opens the login screen or logs in again automatically. It then binds the views and
 * listeners, starts location updates and shows the home fragment. Every swap replaces the fragment
 * tagged "fragmentName" and adds to the back stack, so onClick and onActivityResult find the
 * visible screen by that tag and cast it. Results from child activities, keyed by request and
 * result codes, rebuild the screen, refresh lists or switch tabs. The chosen screen is stored in
 * LoginInfo's remember field and saved through PrefsManager.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.ActivityApi;
import com.ixsarix.android.elec.base.BaseFragmentActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.LoadingDialog;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ValidationUtils;
import com.ixsarix.android.elec.domain.ElecActivity;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.fragment.ElecCenterFragment;
import com.ixsarix.android.elec.fragment.ElecServiceFragment;
import com.ixsarix.android.elec.fragment.HomeFragment;
import com.ixsarix.android.elec.fragment.HomeListFragment;
import com.ixsarix.android.elec.fragment.OrderManageCustomFragment;
import com.ixsarix.android.elec.fragment.OrderManagerFragment;
import com.ixsarix.android.elec.fragment.UserCenterFragment;
import com.ixsarix.android.elec.fragment.WantSendOrderFragment;
import com.ixsarix.android.elec.service.UpLocationService;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * Keeps the screen's state in package-private or public fields, so that the listener and handler
 * classes constructed with this activity can read and change it.
 */
@SuppressLint("NewApi")
public class FragmentMainActivity extends BaseFragmentActivity implements View.OnClickListener {

	public static boolean reloadRequired = false;
	private RelativeLayout homeTab, orderTab, serviceTab, centerTab;
	private ImageView homeTabIcon, orderTabIcon, serviceTabIcon,
			centerTabIcon;
	private TextView homeTabText, orderTabText, serviceTabText, centerTabText;
	private TextView titleText;
	private LinearLayout loadingLayout, citySelectLayout, homeBottomLayout,
			sendOrderLayout;
	public LinearLayout customOrderLayout;
	private ImageButton modeSwitchButton, activeCenterButton;
	private RelativeLayout sendOrderTab, customOrderTab, userCenterTab;
	private ImageView sendOrderTabIcon, customOrderTabIcon,
			userCenterTabIcon;
	private TextView sendOrderTabText, customOrderTabText,
			userCenterTabText;
	/**
	 * Holds the last fragment created or found by tag; onKeyDown reads it to give HomeFragment the
	 * first chance at the back key.
	 */
	private Fragment currentFragment = null;
	public FragmentManager fragmentManager;
	/**
	 * Static, so its value belongs to the class rather than to one instance; handleBackPress sets
	 * it on the first back press, and a second press while it is set exits.
	 */
	static boolean exitArmed = false;
	Intent tempIntent;
	TextView cityText;
	AlertDialog popupDialog;
	private String menuType;
	private boolean checkUpdate = true;
	public LoginInfo loginInfo;
	/**
	 * Decides which fragment the home tab shows: 1 gives HomeFragment and 2 gives
	 * HomeListFragment; any other value restyles the tab without swapping the fragment.
	 */
	public int menuMode = 1;
	public Integer stateCode = 0;
	/**
	 * Copied from LoginInfo.getIsOnline; showStatusNotification picks the on-duty text only when
	 * it equals 1.
	 */
	public Integer isOnline = 0;
	public int pageSize = 10;
	public int pageIndex = 1;
	int resultCode = 1;
	private ImageView switchIconLeft, switchIconRight;
	/**
	 * 1 while the home tab group is active and 2 while the send-order group is; the mode button
	 * reads it to decide which way to switch.
	 */
	private int sendMode = 1;
	String cityName;
	String resultMessage;
	BDLocation currentLocation;
	LocationClient locationClient;
	/**
	 * The location listener and the HTTP response handlers are built with this activity, so their
	 * results flow back into its fields and methods.
	 */
	private FragmentMainLocationListener locationListener = new FragmentMainLocationListener(
			this);
	private TextHttpResponseHandler requestHandler = new FragmentMainLoginResponseHandler(
			this);
	Handler uiHandler = new FragmentMainHandler(this);
	JSONArray cityArray;
	// 服务
	public Intent serviceIntent;
	private TextHttpResponseHandler advertHandler = new FragmentMainElecActivityHandler(
			this);
	ProgressDialog progressDialog;
	private final TextHttpResponseHandler cityHandler = new FragmentMainInitHandler(
			this);
	/**
	 * Stores ADVERT_DATE, the day the pop-up campaign was last shown; checkAdvert compares it with
	 * today.
	 */
	SharedPreferences preferences;
	/**
	 * Despite their names, dateFrom and dateTo hold the saved login name and password that
	 * checkLogin passes to AccountApi.login.
	 */
	String dateFrom;
	String dateTo;

	/**
	 * Called after login with currentLocation; while no location fix has been stored the argument
	 * is null and nothing is shown.
	 */
	void showLocationAdvert(BDLocation location) {
		// 如果未登录，或没有位置信息，或不是目标城市，则不显示广告
		if (loginInfo == null || location == null
				|| !ValidationUtils.isTargetCity(location)) {
			return;
		}
		Intent intent = new Intent(this, AdvertActivity.class);
		intent.putExtra("imageRes",
				R.drawable.advert_pic_beijing);
		startActivity(intent);
	}

	/**
	 * Opens the campaign screen and stamps today's date, so checkAdvert skips the fetch for the
	 * rest of the day; a null campaign leaves the date unstamped and the fetch runs again on the
	 * next call.
	 */
	void showPopAdvert(ElecActivity activity) {
		if (activity != null) {
			Intent intent = new Intent(this, AdvertActivity.class);
			intent.putExtra("popActivity", activity);
			startActivity(intent);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("ADVERT_DATE", DateUtils.currentDate());
			// commit writes synchronously, so the stamped date is already stored when checkAdvert
			// next reads it.
			editor.commit();
		}
	}

	/**
	 * Shows a modal LoadingDialog; checkLogin calls it only when the launching intent's isUpdate
	 * extra is true or absent.
	 */
	private void loadUserData() {
		LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.show(true);
	}

	/**
	 * Rebuilds the screen after a login result by reloading LoginInfo from preferences first. When
	 * both StateP and StateB are 0 it opens the role-choice dialog. It then shows the home tab for
	 * mode 1, or the send-order tab for any other mode.
	 */
	private void restoreState(int mode) {
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		isOnline = loginInfo.getIsOnline();
		if (loginInfo.getStateP() != null && loginInfo.getStateP() == 0
				&& loginInfo.getStateB() != null && loginInfo.getStateB() == 0) {
			showChoiceDialog();
		}
		// Mode 1 comes from the login result codes; mode 2 comes from request 25 with result 28.
		if (mode == 1) {
			resetTopTabColors();
			showHomeTab();
		} else {
			// 显示我要派单
			showSendOrderTab();
		}
		// 显示主界面控件
		showMainControls();
		// 显示状态控制通知栏
		if (loginInfo != null && loginInfo.getStateP() != 0) {
			// The duty notification is skipped for StateP 0, 5 and 6, and whenever the remembered
			// screen is the send-order one.
			if (loginInfo.getStateP() != 5
					&& loginInfo.getStateP() != 6
					&& !loginInfo.getRemember().equals("WantSendOrderFragment")) {
				// 显示状态通知气泡
				showStatusNotification();
			}
		}
	}

	/**
	 * Without saved login info it opens LoginActivity with request 11; result 12 rebuilds the home
	 * screen and result 22 ends the process. With saved info it shows a progress dialog and calls
	 * AccountApi.login with the stored credentials and requestHandler.
	 */
	private void checkLogin() {
		if (loginInfo == null) {
			tempIntent = new Intent(FragmentMainActivity.this,
					LoginActivity.class);
			FragmentMainActivity.this.startActivityForResult(tempIntent,
					11);
		} else {
			isOnline = loginInfo.getIsOnline();
			// 用保存的账号自动登录
			dateFrom = loginInfo.getLoginName();
			dateTo = loginInfo.getLoginPwd();
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.info_loading), true);
			AccountApi.login(dateFrom, dateTo, requestHandler);
			if (checkUpdate) {
				loadUserData();
			}
		}
	}

	/**
	 * Must run after setContentView and before any method that touches these fields. Each lookup
	 * is cast directly, so every id must exist in activity_main with the matching view type.
	 */
	private void bindViews() {
		// 上部工具条控件开始
		titleText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.title_text));
		loadingLayout = ((LinearLayout) FragmentMainActivity.this
				.findViewById(R.id.loading_layout));
		customOrderLayout = ((LinearLayout) FragmentMainActivity.this
				.findViewById(R.id.custom_order_layout));
		citySelectLayout = ((LinearLayout) FragmentMainActivity.this
				.findViewById(R.id.city_select_layout));
		modeSwitchButton = ((ImageButton) FragmentMainActivity.this
				.findViewById(R.id.mode_switch_button));
		activeCenterButton = ((ImageButton) FragmentMainActivity.this
				.findViewById(R.id.active_center_button));
		// 底部Tab控件开始
		homeTab = ((RelativeLayout) FragmentMainActivity.this
				.findViewById(R.id.home_tab));
		orderTab = ((RelativeLayout) FragmentMainActivity.this
				.findViewById(R.id.order_tab));
		serviceTab = ((RelativeLayout) FragmentMainActivity.this
				.findViewById(R.id.service_tab));
		centerTab = ((RelativeLayout) FragmentMainActivity.this
				.findViewById(R.id.center_tab));
		// 上部工具条控件开始
		switchIconLeft = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.switch_icon_left));
		switchIconRight = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.switch_icon_right));
		// 底部Tab控件开始
		homeTabIcon = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.home_tab_icon));
		orderTabIcon = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.order_tab_icon));
		serviceTabIcon = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.service_tab_icon));
		centerTabIcon = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.center_tab_icon));
		// 底部Tab控件开始
		homeTabText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.home_tab_text));
		orderTabText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.order_tab_text));
		serviceTabText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.service_tab_text));
		centerTabText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.center_tab_text));
		// 上部工具条控件开始
		cityText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.city_text));
		// 我要派单布局
		homeBottomLayout = ((LinearLayout) FragmentMainActivity.this
				.findViewById(R.id.home_bottom_layout));
		sendOrderLayout = ((LinearLayout) FragmentMainActivity.this
				.findViewById(R.id.send_order_layout));
		// 底部Tab控件开始
		sendOrderTab = ((RelativeLayout) FragmentMainActivity.this
				.findViewById(R.id.send_order_tab));
		customOrderTab = ((RelativeLayout) FragmentMainActivity.this
				.findViewById(R.id.custom_order_tab));
		userCenterTab = ((RelativeLayout) FragmentMainActivity.this
				.findViewById(R.id.user_center_tab));
		// 底部Tab控件开始
		sendOrderTabIcon = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.send_order_tab_icon));
		customOrderTabIcon = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.custom_order_tab_icon));
		userCenterTabIcon = ((ImageView) FragmentMainActivity.this
				.findViewById(R.id.user_center_tab_icon));
		// 底部Tab控件开始
		sendOrderTabText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.send_order_tab_text));
		customOrderTabText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.custom_order_tab_text));
		userCenterTabText = ((TextView) FragmentMainActivity.this
				.findViewById(R.id.user_center_tab_text));
	}

	/**
	 * Every registered view routes to onClick, which switches on the view id.
	 */
	private void bindClickListeners() {
		// 底部Tab添加监听器开始
		homeTab.setOnClickListener(FragmentMainActivity.this);
		orderTab.setOnClickListener(FragmentMainActivity.this);
		serviceTab.setOnClickListener(FragmentMainActivity.this);
		centerTab.setOnClickListener(FragmentMainActivity.this);
		// 上部工具条添加监听器开始
		modeSwitchButton.setOnClickListener(FragmentMainActivity.this);
		activeCenterButton.setOnClickListener(FragmentMainActivity.this);
		citySelectLayout.setOnClickListener(FragmentMainActivity.this);
		// 上部Tab添加监听器开始
		// 页面切换按钮监听
		sendOrderTab.setOnClickListener(FragmentMainActivity.this);
		customOrderTab.setOnClickListener(FragmentMainActivity.this);
		userCenterTab.setOnClickListener(FragmentMainActivity.this);
		// 服务单加载按钮
		customOrderLayout.setOnClickListener(FragmentMainActivity.this);
	}

	/**
	 * Highlights the home tab without resetting the others; restoreState calls resetTopTabColors
	 * first, while onCreate relies on the initial layout state.
	 */
	private void showHomeTab() {
		// 更新标题
		titleText.setText("e电工");

		// 显示home fragment
		currentFragment = new HomeFragment();
		// commitAllowingStateLoss lets this run from onActivityResult, where a plain commit can
		// throw once the activity's state has been saved.
		fragmentManager.beginTransaction().addToBackStack(null)
				.replace(R.id.fragment_container, currentFragment, "fragmentName")
				.commitAllowingStateLoss();
		homeTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
		homeTabIcon.setBackgroundResource(R.drawable.icon_home_pressed);
		homeTabText.setTextColor(Color.parseColor("#ffffff"));
	}

	/**
	 * Enters send mode 2 and restyles the send-order group. It hides homeBottomLayout in favour of
	 * sendOrderLayout and commits a new WantSendOrderFragment.
	 */
	private void showSendOrderTab() {
		// 设置标题
		titleText.setText("我要派单");
		// 设置模式切换标识
		sendMode = 2;
		// 设置模式按钮背景
		modeSwitchButton.setBackgroundResource(R.drawable.mode_switch_botton);
		// 设置底部Tab
		resetBottomTabColors();
		// 隐藏home bottom布局
		homeBottomLayout.setVisibility(View.GONE);
		// 显示send order布局
		sendOrderLayout.setVisibility(View.VISIBLE);
		// 更新显示状态
		sendOrderTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
		sendOrderTabIcon.setBackgroundResource(R.drawable.icon_home_pressed);
		sendOrderTabText.setTextColor(Color.parseColor("#ffffff"));
		// 显示fragment
		currentFragment = new WantSendOrderFragment();
		fragmentManager.beginTransaction().addToBackStack(null)
				.replace(R.id.fragment_container, currentFragment, "fragmentName")
				.commitAllowingStateLoss();
		// 记录标识符
		loginInfo.setRemember("WantSendOrderFragment");
		// Saving the remember flag makes restoreTab reopen this screen, and stops restoreState
		// from posting the duty notification.
		PrefsManager.saveLoginInfo(this, loginInfo);
	}

	/**
	 * Picks the screen from the saved remember flag. Exactly "WantSendOrderFragment" gives the
	 * send-order group in mode 2; anything else, including null, gives the home tab. Unlike
	 * showSendOrderTab, it neither sets the title and mode-button image nor saves LoginInfo in the
	 * send-order branch.
	 */
	final void restoreTab() {
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		if (loginInfo.getRemember() != null
				&& loginInfo.getRemember().equals("WantSendOrderFragment")) {
			// 显示我要派单
			sendMode = 2;
			// 设置底部Tab
			resetBottomTabColors();
			// 隐藏home bottom布局
			homeBottomLayout.setVisibility(View.GONE);
			// 显示send order布局
			sendOrderLayout.setVisibility(View.VISIBLE);
			// 更新显示状态
			sendOrderTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
			sendOrderTabIcon.setBackgroundResource(R.drawable.icon_home_pressed);
			sendOrderTabText.setTextColor(Color.parseColor("#ffffff"));
			// 显示fragment
			currentFragment = new WantSendOrderFragment();
			fragmentManager.beginTransaction().addToBackStack(null)
					.replace(R.id.fragment_container, currentFragment, "fragmentName")
					.commitAllowingStateLoss();
		} else {
			resetTopTabColors();
			// 显示home tab
			titleText.setText("e电工");
			// 显示home fragment
			currentFragment = new HomeFragment();
			fragmentManager.beginTransaction().addToBackStack(null)
					.replace(R.id.fragment_container, currentFragment, "fragmentName")
					.commitAllowingStateLoss();
			homeTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
			homeTabIcon.setBackgroundResource(R.drawable.icon_home_pressed);
			homeTabText.setTextColor(Color.parseColor("#ffffff"));
		}
	}

	/**
	 * Hides the loading layout and reveals the toolbar controls used on the home screen. It also
	 * resets the title and the mode-button image, so calling it after a tab switch overrides those
	 * two.
	 */
	private void showMainControls() {
		titleText.setText("e电工");
		loadingLayout.setVisibility(View.GONE);
		// 我要派单按钮
		modeSwitchButton.setBackgroundResource(R.drawable.mode_switch_phone);
		modeSwitchButton.setVisibility(View.VISIBLE);
		activeCenterButton.setBackgroundResource(R.drawable.active_center);
		activeCenterButton.setVisibility(View.VISIBLE);
		citySelectLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * 开始启动定位组件
	 */
	private void startLocation() {
		// The listener is registered before start so that the first fix reaches it; onDestroy
		// unregisters it and stops the client.
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		// bd09ll names the coordinate system of the returned latitude and longitude, and address
		// type "all" asks for address fields with each fix.
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * Branches are tested top to bottom, so the first matching request and result pair wins.
	 * Several branches fetch the fragment tagged "fragmentName" and cast it, which assumes the
	 * matching screen is still the visible one.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A login (11) or a request 13 screen returning 12 means a fresh login: rebuild the home
		// screen, then try the location advert and the daily campaign.
		if ((requestCode == 11 && resultCode == 12)
				|| (requestCode == 13 && resultCode == 12)) {
			restoreState(1);
			showLocationAdvert(currentLocation);
			checkAdvert();
		} else if (requestCode == 25
				&& resultCode == 28) {
			// 显示我要派单
			restoreState(2);
			checkAdvert();
		} else if ((requestCode == 11 && resultCode == 22)
				|| (requestCode == 13 && resultCode == 22)) {
			// Result 22 from the login screen or from request 13 ends the whole process, not just
			// this activity.
			finish();
			System.exit(0);
		}
		else if (requestCode == 13
				&& resultCode == 14) {
			// An "ensure" extra reopens the role-choice dialog. A headUrl extra updates the avatar
			// in place; otherwise the whole LoginInfo is reloaded from preferences.
			if (data != null && "ensure".equals(data.getStringExtra("ensure"))) {
				showChoiceDialog();
			}
			// 更新头像
			if (data != null && !StringUtils.isEmpty(data.getStringExtra("headUrl"))) {
				// The cast requires ElecCenterFragment to be on screen when this result arrives.
				ElecCenterFragment centerFragment = (ElecCenterFragment) fragmentManager.findFragmentByTag("fragmentName");
				ImageLoader.display(data.getStringExtra("headUrl"), centerFragment.getHeadImage(), R.drawable.user_icon_bg, R.drawable.user_icon_bg);
				loginInfo.setUserHead(data.getStringExtra("headUrl"));
			} else {
				loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
			}
		} else if (requestCode == 25
				&& resultCode == 26) {
			if (data != null && "ensure".equals(data.getStringExtra("ensure"))) {
				showChoiceDialog();
			}

			// 更新头像
			if (data != null && !StringUtils.isEmpty(data.getStringExtra("headUrl"))) {
				// The same avatar update as for request 13, but for the send-order group's
				// UserCenterFragment.
				UserCenterFragment centerFragment = (UserCenterFragment) fragmentManager.findFragmentByTag("fragmentName");
				ImageLoader.display(data.getStringExtra("headUrl"),
						centerFragment.getAvatarView(),
						R.drawable.user_icon_bg, R.drawable.user_icon_bg);
				loginInfo.setUserHead(data.getStringExtra("headUrl"));
			} else {
				loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
						"LOGININFO_OBJ", this);
			}
		} else if (requestCode == 15 && resultCode == 16) {
			// Request 15 comes from the city selector in onClick; data is read without a null
			// check, so the selector must return an intent with a "city" extra.
			cityName = data.getStringExtra("city");
			cityText.setText(cityName);
			requestCityData();
		}
		// 移除指定位置的一条数据
		else if (requestCode == 19
				&& resultCode == 20) {
			// "position" arrives as a decimal string. For example, "3" parses to the int 3, which
			// selects remove(int index), so the fourth order is dropped before the adapter
			// redraws.
			if (!StringUtils.isEmpty(data.getStringExtra("position"))) {
				HomeListFragment fragment = (HomeListFragment) fragmentManager.findFragmentByTag("fragmentName");
				fragment.getOrderList().remove(Integer.parseInt(data.getStringExtra("position")));
				fragment.getOrderAdapter().notifyDataSetChanged();
			}
		} else if (requestCode == 214
				&& resultCode == 20) {
			// Both results of request 214 refresh the order list in place.
			OrderManagerFragment managerFragment = (OrderManagerFragment) fragmentManager.findFragmentByTag("fragmentName");
			managerFragment.onRefresh();
		} else if (requestCode == 214
				&& resultCode == 215) {
			OrderManagerFragment orderManagerFragment = (OrderManagerFragment) fragmentManager.findFragmentByTag("fragmentName");
			orderManagerFragment.onRefresh();
		}
		else if (requestCode == 201
				&& resultCode == 202) {
			// Refreshes the order list when it is visible; otherwise it switches to the order tab
			// the same way the order_tab click does.
			Fragment fragment = fragmentManager.findFragmentByTag("fragmentName");
			if (fragment instanceof OrderManagerFragment) {
				OrderManagerFragment managerFragment = (OrderManagerFragment) fragment;
				// 刷新列表
				managerFragment.onRefresh();
			} else {
				// 更新标题
				titleText.setText("订单管理");
				resetTopTabColors();
				orderTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				orderTabIcon
						.setBackgroundResource(R.drawable.icon_order_pressed);
				orderTabText.setTextColor(Color.parseColor("#ffffff"));
				citySelectLayout.setVisibility(View.GONE);
				modeSwitchButton.setVisibility(View.GONE);
				activeCenterButton.setVisibility(View.GONE);
				// 显示order manager fragment
				currentFragment = new OrderManagerFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			}
		} else if (resultCode == RESULT_OK
				&& requestCode == 205
				|| requestCode == 204
				|| requestCode == 13) {
			loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		} else if (resultCode == RESULT_OK
				&& requestCode == 401) {
			// 更新标题
			titleText.setText("订单管理");
			// Request 401 with RESULT_OK opens the custom order list, mirroring the
			// custom_order_tab click.
			resetBottomTabColors();
			customOrderTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
			customOrderTabIcon
					.setBackgroundResource(R.drawable.icon_order_pressed);
			customOrderTabText.setTextColor(Color.parseColor("#ffffff"));
			citySelectLayout.setVisibility(View.GONE);
			modeSwitchButton.setVisibility(View.GONE);
			activeCenterButton.setVisibility(View.GONE);
			customOrderLayout.setVisibility(View.VISIBLE);
			currentFragment = new OrderManageCustomFragment();
			fragmentManager.beginTransaction().addToBackStack(null)
					.replace(R.id.fragment_container, currentFragment, "fragmentName")
					.commitAllowingStateLoss();
		} else if (requestCode == 21
				&& resultCode == 22) {
			// Requests 21 and 23 refresh the custom order list, which must be the tagged fragment
			// at that moment.
			OrderManageCustomFragment orderManageCustomFragment = (OrderManageCustomFragment) fragmentManager.findFragmentByTag("fragmentName");
			orderManageCustomFragment.onRefresh();
		} else if (requestCode == 23
				&& resultCode == 24) {
			OrderManageCustomFragment orderManageCustomFragment = (OrderManageCustomFragment) fragmentManager.findFragmentByTag("fragmentName");
			orderManageCustomFragment.onRefresh();
		}
	}

	/**
	 * Reads the visible fragment by tag first, so the instanceof checks compare against what is on
	 * screen rather than against the last fragment created. A tab whose fragment is already shown
	 * does nothing. Otherwise the case restyles its tab group, sets toolbar visibility and
	 * replaces the fragment.
	 */
	@Override
	public void onClick(View v) {
		currentFragment = fragmentManager.findFragmentByTag("fragmentName");
		switch (v.getId()) {
		case R.id.home_tab:
			// 首页按钮，已在当前页时不做处理
			if (menuMode == 1) {
				if (currentFragment instanceof HomeFragment) {
					break;
				}
				currentFragment = new HomeFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			} else if (menuMode == 2) {
				if (currentFragment instanceof HomeListFragment) {
					break;
				}
				currentFragment = new HomeListFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			}
			titleText.setText("e电工");
			resetTopTabColors();
			homeTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
			homeTabIcon.setBackgroundResource(R.drawable.icon_home_pressed);
			homeTabText.setTextColor(Color.parseColor("#ffffff"));
			citySelectLayout.setVisibility(View.VISIBLE);
			modeSwitchButton.setVisibility(View.VISIBLE);
			activeCenterButton.setVisibility(View.VISIBLE);
			// Reached only after a new fragment was committed, or when menuMode is neither 1 nor
			// 2; saving "HomeFragment" makes restoreTab open the home tab next time.
			loginInfo.setRemember("HomeFragment");
			PrefsManager.saveLoginInfo(this, loginInfo);
			break;
		// 订单按钮
		case R.id.order_tab:
			// The order, service and center tabs hide the city selector, mode button and campaign
			// button, which only the home tab shows again.
			if (!(currentFragment instanceof OrderManagerFragment)) {
				// 更新标题
				titleText.setText("订单管理");
				resetTopTabColors();
				orderTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				orderTabIcon
						.setBackgroundResource(R.drawable.icon_order_pressed);
				orderTabText.setTextColor(Color.parseColor("#ffffff"));
				citySelectLayout.setVisibility(View.GONE);
				modeSwitchButton.setVisibility(View.GONE);
				activeCenterButton.setVisibility(View.GONE);
				// 显示order manager fragment
				currentFragment = new OrderManagerFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			}
			break;
		// 电工服务按钮
		case R.id.service_tab:
			if (!(currentFragment instanceof ElecServiceFragment)) {
				// 更新标题
				titleText.setText("电工服务");
				resetTopTabColors();
				serviceTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				serviceTabIcon
						.setBackgroundResource(R.drawable.icon_service_pressed);
				serviceTabText.setTextColor(Color.parseColor("#ffffff"));
				citySelectLayout.setVisibility(View.GONE);
				modeSwitchButton.setVisibility(View.GONE);
				activeCenterButton.setVisibility(View.GONE);
				// 显示elec service fragment
				currentFragment = new ElecServiceFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			}
			break;
		// 个人中心按钮
		case R.id.center_tab:
			if (!(currentFragment instanceof ElecCenterFragment)) {
				// 显示center tab fragment
				resetTopTabColors();
				centerTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				centerTabIcon
						.setBackgroundResource(R.drawable.icon_center_pressed);
				centerTabText.setTextColor(Color.parseColor("#ffffff"));
				// 更新标题
				titleText.setText("我的e电工");
				citySelectLayout.setVisibility(View.GONE);
				modeSwitchButton.setVisibility(View.GONE);
				activeCenterButton.setVisibility(View.GONE);
				currentFragment = new ElecCenterFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			}
			break;
		// 我要派单
		case R.id.send_order_tab:
			// Unlike the mode button, this only swaps the fragment within the send-order group;
			// sendMode and the two bottom layouts stay as they are.
			if (!(currentFragment instanceof WantSendOrderFragment)) {
				titleText.setText("我要派单");
				resetBottomTabColors();
				// 更新显示状态
				sendOrderTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				sendOrderTabIcon
						.setBackgroundResource(R.drawable.icon_home_phone_pressed);
				sendOrderTabText.setTextColor(Color.parseColor("#ffffff"));
				// 显示fragment
				citySelectLayout.setVisibility(View.VISIBLE);
				modeSwitchButton.setVisibility(View.VISIBLE);
				activeCenterButton.setVisibility(View.VISIBLE);
				customOrderLayout.setVisibility(View.GONE);
				currentFragment = new WantSendOrderFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			}
			break;
		// 服务单查询
		case R.id.custom_order_tab:
			if (!(currentFragment instanceof OrderManageCustomFragment)) {
				// 更新标题
				titleText.setText("订单管理");
				resetBottomTabColors();
				customOrderTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				customOrderTabIcon
						.setBackgroundResource(R.drawable.icon_order_pressed);
				customOrderTabText.setTextColor(Color.parseColor("#ffffff"));
				citySelectLayout.setVisibility(View.GONE);
				modeSwitchButton.setVisibility(View.GONE);
				activeCenterButton.setVisibility(View.GONE);
				customOrderLayout.setVisibility(View.VISIBLE);
				currentFragment = new OrderManageCustomFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			}
			break;
		// Returns to the profile screen of the send-order group and hides customOrderLayout, which
		// only the custom order list shows.
		case R.id.user_center_tab:
			if (!(currentFragment instanceof UserCenterFragment)) {
				// 显示center tab fragment
				titleText.setText("我的e电工");
				resetBottomTabColors();
				userCenterTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				userCenterTabIcon
						.setBackgroundResource(R.drawable.icon_center_pressed);
				userCenterTabText.setTextColor(Color.parseColor("#ffffff"));
				citySelectLayout.setVisibility(View.GONE);
				modeSwitchButton.setVisibility(View.GONE);
				activeCenterButton.setVisibility(View.GONE);
				customOrderLayout.setVisibility(View.GONE);
				currentFragment = new UserCenterFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
			}
			break;
		// 城市切换
		case R.id.city_select_layout:
			// 选择城市
			tempIntent = new Intent(FragmentMainActivity.this,
					SelectCityActivity.class);
			FragmentMainActivity.this.startActivityForResult(tempIntent,
					15);
			break;
		// 模式切换（自己拉单和我要派单）
		case R.id.mode_switch_button:
			// sendMode decides the direction: 1 switches to the send-order group and 2 back to
			// home. The early returns, taken when the target fragment is already shown, leave
			// sendMode unchanged.
			if (sendMode == 1) {
				if (currentFragment instanceof WantSendOrderFragment) {
					return;
				}
				titleText.setText("我要派单");
				// 切换为发单模式
				sendMode = 2;
				// 设置模式切换按钮的背景
				modeSwitchButton
						.setBackgroundResource(R.drawable.mode_switch_botton);
				// 设置底部Tab
				resetBottomTabColors();
				// 隐藏home bottom布局
				homeBottomLayout.setVisibility(View.GONE);
				// 显示send order布局
				sendOrderLayout.setVisibility(View.VISIBLE);
				// 更新显示状态
				sendOrderTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				sendOrderTabIcon
						.setBackgroundResource(R.drawable.icon_home_pressed);
				sendOrderTabText.setTextColor(Color.parseColor("#ffffff"));
				// 显示fragment
				currentFragment = new WantSendOrderFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
				// The saved remember flag lets restoreTab reopen this mode, and keeps restoreState
				// from showing the duty notification.
				loginInfo.setRemember("WantSendOrderFragment");
				PrefsManager.saveLoginInfo(this, loginInfo);
			} else if (sendMode == 2) {
				if (currentFragment instanceof HomeFragment) {
					return;
				}
				titleText.setText("e电工");
				// 切换为拉单模式
				sendMode = 1;
				modeSwitchButton
						.setBackgroundResource(R.drawable.mode_switch_phone);
				resetTopTabColors();
				// 显示home bottom布局
				homeBottomLayout.setVisibility(View.VISIBLE);
				// 隐藏send order布局
				sendOrderLayout.setVisibility(View.GONE);
				// 更新显示状态
				homeTab.setBackgroundColor(Color.parseColor("#ff8c3c"));
				homeTabIcon.setBackgroundResource(R.drawable.icon_home_pressed);
				homeTabText.setTextColor(Color.parseColor("#ffffff"));
				currentFragment = new HomeFragment();
				fragmentManager.beginTransaction().addToBackStack(null)
						.replace(R.id.fragment_container, currentFragment, "fragmentName")
						.commit();
				// Switching back to home saves "HomeFragment", so restoreTab reopens the home tab.
				loginInfo.setRemember("HomeFragment");
				PrefsManager.saveLoginInfo(this, loginInfo);
			}
			break;
		// 进入活动中心Activity
		case R.id.active_center_button:
			// Opens the campaign center with a plain startActivity, so no result comes back to
			// onActivityResult.
			tempIntent = new Intent();
			tempIntent.setClass(this, ActiveCenterActivity.class);
			startActivity(tempIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * 显示状态通知
	 */
	public void showStatusNotification() {
		// The text depends only on whether isOnline equals 1; any other value, including 0, gives
		// the off-duty text.
		String messageTitle = "";
		if (isOnline == 1) {
			messageTitle = "您已上班，订单马上来";
		} else {
			messageTitle = "您已下班，点击上班开始接单";
		}

		NotificationManager notificationManager = (NotificationManager) FragmentMainActivity.this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ebgong,
				messageTitle, System.currentTimeMillis());
		Intent intent = new Intent();
		PendingIntent contentIntent = PendingIntent.getActivity(
				FragmentMainActivity.this, 0, intent, 0);
		notification.setLatestEventInfo(FragmentMainActivity.this,
				messageTitle, "", contentIntent);
		notification.defaults = Notification.DEFAULT_SOUND;
		// The fixed id 1 means each call replaces the earlier status notification instead of
		// adding another.
		notificationManager.notify(1, notification);
	}

	/**
	 * 重置上部Tab为初始状态
	 */
	private void resetTopTabColors() {
		// 设置tab背景色
		homeTab.setBackgroundColor(Color.parseColor("#f8f8f8"));
		// Sets grey backgrounds, plain icons and orange text on all four tabs of the home group;
		// callers then highlight one tab with an orange background and white text.
		orderTab.setBackgroundColor(Color.parseColor("#f8f8f8"));
		serviceTab.setBackgroundColor(Color.parseColor("#f8f8f8"));
		centerTab.setBackgroundColor(Color.parseColor("#f8f8f8"));
		// 设置tab图标
		homeTabIcon.setBackgroundResource(R.drawable.icon_home);
		orderTabIcon.setBackgroundResource(R.drawable.icon_order);
		serviceTabIcon.setBackgroundResource(R.drawable.icon_service);
		centerTabIcon.setBackgroundResource(R.drawable.icon_center);
		// 设置tab文字颜色
		homeTabText.setTextColor(Color.parseColor("#ff8c3c"));
		orderTabText.setTextColor(Color.parseColor("#ff8c3c"));
		serviceTabText.setTextColor(Color.parseColor("#ff8c3c"));
		centerTabText.setTextColor(Color.parseColor("#ff8c3c"));
	}

	/**
	 * 重置下部Tab为初始状态
	 */
	private void resetBottomTabColors() {
		// 设置tab背景色
		sendOrderTab.setBackgroundColor(Color.parseColor("#f8f8f8"));
		// Sets grey backgrounds, plain icons and orange text on the three tabs of the send-order
		// group before one is highlighted.
		customOrderTab.setBackgroundColor(Color.parseColor("#f8f8f8"));
		userCenterTab.setBackgroundColor(Color.parseColor("#f8f8f8"));
		// 设置tab图标
		sendOrderTabIcon.setBackgroundResource(R.drawable.icon_home_phone);
		customOrderTabIcon.setBackgroundResource(R.drawable.icon_order);
		userCenterTabIcon.setBackgroundResource(R.drawable.icon_center);
		// 设置tab文字颜色
		sendOrderTabText.setTextColor(Color.parseColor("#ff8c3c"));
		customOrderTabText.setTextColor(Color.parseColor("#ff8c3c"));
		userCenterTabText.setTextColor(Color.parseColor("#ff8c3c"));
	}

	/**
	 * Inflates the role-choice view and gives each of its three areas a listener built with this
	 * activity. The dialog is kept in popupDialog, a field those listener classes can reach
	 * through the activity.
	 */
	final void showChoiceDialog() {
		View dialogView = LayoutInflater.from(this).inflate(
				R.layout.view_choice_dialog, null);
		dialogView.setBackgroundResource(android.R.color.white);
		LinearLayout dismissLayout = (LinearLayout) dialogView
				.findViewById(R.id.choice_dismiss_layout);
		LinearLayout identifyLayout = (LinearLayout) dialogView
				.findViewById(R.id.choice_identify_layout);
		LinearLayout customLayout = (LinearLayout) dialogView
				.findViewById(R.id.choice_custom_layout);
		dismissLayout.setOnClickListener(new FragmentMainDismissListener(this));
		identifyLayout.setOnClickListener(new FragmentMainIdentifyListener(this));
		customLayout.setOnClickListener(new FragmentMainCustomListener(this));
		popupDialog = new AlertDialog.Builder(this).create();
		popupDialog.setView(dialogView, 0, 0, 0, 0);
		popupDialog.show();
		// The window is sized after show(), because AlertDialog applies its own layout when it is
		// shown.
		popupDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// With setCancelable(false), the back key and taps outside do not close the dialog.
		popupDialog.setCancelable(false);
	}

	/**
	 * The first press arms exitArmed and posts message 0 to uiHandler with a 2000 ms delay. A
	 * press while the flag is still set finishes the activity and ends the process.
	 */
	private void handleBackPress() {
		if (!exitArmed) {
			exitArmed = true;
			showTip("再按一次退出程序");
			uiHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			FragmentMainActivity.this.finish();
			System.exit(0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. loginInfo and fragmentManager are set before checkLogin and the tab
		// methods use them. bindViews runs before showMainControls, bindClickListeners and
		// showHomeTab touch the views.
		super.onCreate(savedInstanceState);
		ActivityHelper.initActivity(FragmentMainActivity.this);
		// requestWindowFeature must be called before setContentView, or the framework rejects it.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		preferences = getSharedPreferences("elec_preferences", MODE_PRIVATE);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		menuType = this.getIntent().getStringExtra("menuType");
		// isUpdate defaults to true, so a plain launch also shows the loading dialog after the
		// automatic login.
		checkUpdate = this.getIntent().getBooleanExtra("isUpdate", true);
		fragmentManager = FragmentMainActivity.this
				.getSupportFragmentManager();
		serviceIntent = new Intent(this, UpLocationService.class);
		checkLogin();
		bindViews();
		showMainControls();
		bindClickListeners();
		startLocation();
		showHomeTab();
	}

	@Override
	protected void onDestroy() {
		// The null check covers an activity destroyed before startLocation had created the client.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}

	final void checkAdvert() {
		// The fetch runs only when the stored date differs from today; once showPopAdvert stamps
		// today's date, it is skipped for the rest of that day.
		boolean showAdvert = !DateUtils.currentDate().equals(
				preferences.getString("ADVERT_DATE", ""));
		if (showAdvert) {
			ActivityApi.fetchPopActivities(advertHandler);
		}
	}

	private void requestCityData() {
		// Shows a progress dialog while AccountApi.openArea runs for the newly selected city with
		// cityHandler.
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.info_loading), true);
		AccountApi.openArea(loginInfo, cityName, cityHandler);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back key: a visible HomeFragment gets the first chance through showDutyPanel, and a true
		// result consumes the press. Otherwise the double-press exit runs. super is not called for
		// back, so the default handling, which would pop the fragment back stack, does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 如果是首页，先由首页处理返回键
			if (currentFragment instanceof HomeFragment) {
				HomeFragment homeFragment = (HomeFragment) currentFragment;
				if (homeFragment.showDutyPanel()) {
					return false;
				}
			}
			handleBackPress();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the session pause to the analytics agent; onResume reports the matching resume.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
