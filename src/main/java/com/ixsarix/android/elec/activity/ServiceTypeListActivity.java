/*
 * Shows a Baidu map above a list of service points for one service type, named by the serviceName
 * and serviceId intent extras. initMap starts a LocationClient with this activity as its listener.
 * Each fix in onReceiveLocation recentres the map and asks ServiceApi for nearby points through
 * ServiceTypeListResponseHandler. toggleDetail switches between the list view and the detail view:
 * it redraws markers from the adapter's current list, animates the map to a full or reduced
 * height, and changes the title and search hint. toggleDetail depends on sizes that
 * onWindowFocusChanged records once, after the first layout.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ServiceApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.DensityUtil;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.common.WidthAnimation;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.ServiceTypeDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务点列表页
 */
public class ServiceTypeListActivity extends Activity implements BDLocationListener {

	/**
	 * map的列表上方是地图，列表存放服务点详情
	 */
	private MapView mapView;
	/**
	 * map呈现出来的内容存放于baiduMap
	 */
	private BaiduMap baiduMap;
	/**
	 * 当前定位的坐标
	 */
	private LatLng currentLatLng;
	/**
	 * 百度地图的定位请求
	 */
	private LocationClient locationClient;
	/**
	 * 服务点的详情列表
	 */
	private ListView listView;
	/**
	 * 写着正在搜索***的textView
	 */
	TextView searchingText;
	/**
	 * 页面标题控件
	 */
	private TextView titleView;
	/**
	 * 标题栏的返回按钮
	 */
	private LinearLayout backButton;

	/**
	 * 从SharedPreferences中读取的登录用户的客户端信息
	 */
	private LoginInfo loginInfo;
	/**
	 * Toast消息显示工具
	 */
	ToastUtils alertPopup;
	/**
	 * 服务点列表页面的ListView控件,存放服务点的实体
	 */
	List<ServiceTypeDetail> serviceDetails = new ArrayList<ServiceTypeDetail>();
	/**
	 * 服务点列表页面的ListView控件的Adapter
	 */
	ServiceTypeAdapter serviceTypeAdapter = new ServiceTypeAdapter(this);
	/**
	 * 传递进来要搜索的服务的名称***
	 */
	String serviceName;
	/**
	 * 服务的编号
	 */
	private String serviceId;
	/**
	 * 是否显示详情
	 */
	boolean showingDetail;
	/**
	 * 搜索详情页面的title的高度
	 */
	int headerHeight;
	/**
	 * 服务点面板的高度
	 */
	private int panelHeight;
	/**
	 * 底部tabBar的高度
	 */
	private int barHeight;
	/**
	 * 判定是第一次显示页面与否
	 */
	private boolean firstLayout = true;
	/**
	 * 地图获取到的view.getWidth()
	 */
	private int mapWidth;
	/**
	 * 地图获取到的view.getHeight()
	 */
	private int mapHeight;

	/**
	 * 绑定事件处理逻辑
	 */
	private void bindListeners() {
		// Item clicks and the back button are handled by separate listener classes that receive
		// this activity.
		listView.setOnItemClickListener(new ServiceTypeListItemClickListener(this));
		backButton.setOnClickListener(new ServiceTypeListButtonListener(this));
	}

	/**
	 * 初始化页面所需要的数据
	 */
	private void initData() {

		serviceName = getIntent().getStringExtra("serviceName");
		serviceId = getIntent().getStringExtra("serviceId");
		searchingText.setText("正在搜索 " + serviceName);

		// The adapter starts with its own empty list, not serviceDetails. handleBack later puts
		// serviceDetails back into the adapter when leaving detail mode.
		serviceTypeAdapter.setServiceTypes(new ArrayList<ServiceTypeDetail>());
		listView.setAdapter(serviceTypeAdapter);

		// The header and tab bar heights converted below stay fixed. toggleDetail subtracts them
		// from the panel height to size the map in detail mode.
		loginInfo = (LoginInfo) PrefsManager
				.loadLoginInfo("LOGININFO_OBJ", this);
		alertPopup = ToastUtils.getInstance();

		// 获取详情列表中TopBar的高度
		headerHeight = DensityUtil.dpToPx(this, 52f);

		// 底部tabBar的高度
		barHeight = DensityUtil.dpToPx(this, 44f);
		// 页面标题
		titleView.setText(serviceName);
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		mapView = (MapView) findViewById(R.id.map);
		listView = (ListView) findViewById(R.id.listview);
		searchingText = (TextView) findViewById(R.id.service_search);
		listPanel = findViewById(R.id.service_panel);
		titleView = (TextView) findViewById(R.id.topbar_title);
		backButton = (LinearLayout) findViewById(R.id.topbar_back);
	}

	/**
	 * 初始化百度地图
	 */
	private void initMap() {
		baiduMap = mapView.getMap();

		mapView.showZoomControls(false);

		// The initial zoom is 14. My-location display is switched on before the location client
		// starts delivering fixes.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(msu);
		baiduMap.setMyLocationEnabled(true);

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		// "bd09ll" requests Baidu's own latitude/longitude system, which is the one BaiduMap
		// positions use, so fixes can be placed on the map without conversion.
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setAddrType("all");
		locationClient.setLocOption(option);
		// Fixes arrive through onReceiveLocation. currentLatLng stays null until the first fix
		// comes in.
		locationClient.start();
	}

	/**
	 * The full list is restored and showingDetail is cleared before toggleDetail runs, because
	 * toggleDetail reads both to choose the map height, title and centre.
	 */
	protected void handleBack() {
		// 显示详情的情况：恢复完整的服务点列表
		if (showingDetail) {
			serviceTypeAdapter.setServiceTypes(serviceDetails);
			serviceTypeAdapter.notifyDataSetChanged();
			showingDetail = false;
			toggleDetail();
		} else {// 不在显示详情的情况下
			// finish is reached only when the list view, not the detail view, is showing.
			finish();
		}
	}

	protected void requestDetail(String customName, String serviceTypeCode) {
		// The request is asynchronous. customName goes to the response handler, which receives the
		// reply for that service type code.
		ServiceApi.requestServiceDetailClick(this.loginInfo,serviceTypeCode,new ServiceCallResponseHandler(this, customName));
	}

	/**
	 * 切换显示详情,执行地图尺寸动画
	 */
	protected void toggleDetail() {
		// 刷新标记
		refreshMarkers();
		// 根据展开前后将map的高度调整为不同的值
		int mapHeight = !showingDetail ? this.mapHeight : panelHeight - headerHeight - barHeight;
		// The local mapHeight hides the field holding the first-layout height. In detail mode the
		// map becomes the panel height minus the header and tab bar: a 1800px panel with
		// headerHeight 156 and barHeight 132 gives 1800 − 156 − 132 = 1512px. Leaving detail mode
		// restores the recorded height.
		int visibility = showingDetail ? View.GONE : View.VISIBLE;
		// 实现动态的修改控件尺寸
		WidthAnimation animation = new WidthAnimation(mapView, mapWidth, mapHeight);
		// The animation runs for 350 ms from the map's current size to the width recorded at first
		// layout and the height computed above.
		animation.setDuration(350);
		mapView.startAnimation(animation);

		// 根据展开前后切换搜索提示的可见性
		searchingText.setVisibility(visibility);
		// 切换页面标题
		String position = !showingDetail ? serviceName : "服务点详情";
		titleView.setText(position);
		// 改变地图展示的位置
		LatLng tranferLatLng;
		if (showingDetail) {
			// Detail mode centres on the first entry in the adapter's list, so the adapter must
			// hold at least one item whenever showingDetail is true.
			ServiceTypeDetail serviceDetail = serviceTypeAdapter.getServiceTypes().get(0);
			tranferLatLng = new LatLng(serviceDetail.getServiceLat(),
					serviceDetail.getServiceLong());
		} else {
			tranferLatLng = currentLatLng;
		}
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(tranferLatLng);
		baiduMap.setMapStatus(msu);
	}

	protected void refreshMarkers() {
		// Clearing removes every overlay first, so markers from a previous list do not stay on the
		// map. The user's own marker is drawn from currentLatLng, which requires at least one
		// location fix.
		baiduMap.clear();
		// 加入自己的标记
		baiduMap.addOverlay(new MarkerOptions().position(currentLatLng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.service_me)));
		// 加入他人的标记
		for (ServiceTypeDetail std : serviceTypeAdapter.getServiceTypes()) {
			double latitude = std.getServiceLat();
			double longitude = std.getServiceLong();
			LatLng ll = new LatLng(latitude, longitude);
			baiduMap.addOverlay(new MarkerOptions().position(ll)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.service_he)));
		}
	}

	@Override
	public void onBackPressed() {
		// The system back key goes through the same path as the title-bar button. In detail mode
		// it returns to the list instead of leaving the page.
		handleBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_types);
		// 将当前活动加入堆栈
		ActivityHelper.addActivity(this);

		initViews();
		initData();
		initMap();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the client ends location callbacks, which would otherwise keep using baiduMap
		// after the map view is destroyed.
		locationClient.stop();
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Baidu MapView follows the activity's pause, resume and destroy calls.
		mapView.onPause();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Every new fix empties the stored list and refreshes the view before the nearby-service
		// request is sent again.
		serviceDetails.clear();
		serviceTypeAdapter.notifyDataSetChanged();

		double longitude = location.getLongitude();
		double latitude = location.getLatitude();

		MapStatusUpdate msu;
		currentLatLng = new LatLng(latitude, longitude);
		msu = MapStatusUpdateFactory.newLatLng(currentLatLng);
		baiduMap.setMapStatus(msu);

		// 请求后台获取周边服务
		ServiceApi.requestServiceDetails(this.loginInfo, 20, 1, longitude,
				latitude, serviceId, new ServiceTypeListResponseHandler(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Sizes are recorded only on the first focus gain. Later calls may come during or after a
		// map size animation and would record the changed height.
		if (firstLayout) {
			mapWidth = mapView.getWidth();
			mapHeight = mapView.getHeight();
			panelHeight = listPanel.getHeight();
			firstLayout = false;
		}
	}

	/**
	 * listPanel is looked up in initViews and measured in onWindowFocusChanged. Its height is the
	 * basis for the detail-mode map height.
	 */
	private View listPanel;
}
