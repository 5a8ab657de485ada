/*
 * Shows the details of one electrician order and lets the user grab or accept it, call the
 * contact, and view the order's photos and location on a Baidu map. onCreate reads the order keys
 * from the launching Intent, binds the views and shows a progress dialog. It then starts an
 * appraise request for orders in status "6" or "7" and starts a load thread. fetchOrderInfo fills
 * orderInfo, resultCode and errorMessage, and showOrder renders orderInfo into the views. The grab
 * and take buttons lead to OrderApi calls whose responses go to grabHandler. The tag set on that
 * handler before each call carries the operation flag.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class SunLightOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView contactTelView;
	
	private String userId;
	private String orderId;
	private String orderDetailId;
	private String orderNo;
	private String productType;
	/**
	 * Parsed from the "orderType" extra. 0 selects the grab flow (OrderApi.grabOrder, pink status
	 * bar, "抢单"); any other value selects the assign flow with a visible take button.
	 */
	int orderType;
	private String rate;
	private String distance;
	String position; 
	private String fromType;
	/**
	 * Raw status code from the Intent. showOrder uses it to decide which of the deal, finish,
	 * evaluate and grab layouts stay visible.
	 */
	private String orderStatus;
	private String orderProductNo;
	private String userState;
	private String cost;
	
	private String imageUrl;
	
	OrderInfo orderInfo;
	PayInfo payInfo;
	Appraise appraise;
	
	private LoginInfo loginInfo;
	
	private TextView contactUserView;//联系人
	private TextView addressView;//地址
	private TextView costView;//费用
	private TextView releaseDateView;//发布时间
	private TextView payDateView;//支付日期
	private TextView orderNameView;//订单名称
	private TextView orderNoView;//订单编号
	private TextView accountCostView;//金额
	private TextView taskContentView;//工作内容
	private TextView dealContentView;//成交内容
	private TextView appraiseDateView;//评价时间
	private LinearLayout dealLayout;//修改成交内容
	private LinearLayout evaluateLayout;//评价
	private LinearLayout finishLayout;//完成订单
	private LinearLayout grabLayout;//抢单接单
	private ImageView statusBar;//status bar
	private ImageView callView;//拨打电话
	private Button grabButton;//抢单
	private Button takeButton;
	private LinearLayout backLayout;
	private TextView titleView;
	
	private RatingBar efficiencyBar;
	private RatingBar qualityBar;
	private RatingBar tecBar;
	private RatingBar attitudeBar;
	private RatingBar totalBar;
	
	private ImageView pictureView1;
	private ImageView pictureView2;
	private ImageView pictureView3;
	
	MapView mapView;
	
	BaiduMap baiduMap;
	
	LocationClient locationClient;
	
	private SunLightOrderLocationListener locationListener = new SunLightOrderLocationListener(this);

	private BitmapDescriptor markerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.location_marker);
	
	BitmapDescriptor orderIcon = BitmapDescriptorFactory.fromResource(R.drawable.location_icon);
	
	/**
	 * Both start at -10001 before any response arrives. fetchOrderInfo overwrites resultCode, and
	 * onCreate sets payResult to 1 when no appraise request is made.
	 */
	int resultCode = -10001;
	int payResult = -10001;
	
	Handler infoHandler = new SunLightOrderInfoMessageHandler(this);
	
	String errorMessage;
	
	String remark;
	
	ProgressDialog progressDialog;
	// 抢单，接单操作处理
	private final TextHttpResponseHandler grabHandler = new SunLightOrderGrabHandler(this);
	
	private final TextHttpResponseHandler operateHandler = new SunLightOrderOperateHandler(this);

	private ToastUtils messageHelper;
	
	int operationResult;
		

	/**
	 * Load appraise.
	 */
	private void loadAppraise() {		
		// Asynchronous; the response goes to a new SunLightOrderInfoDetailHandler bound to this
		// activity rather than being returned here.
		OrderApi.payOrderEstimate(loginInfo, userId, orderId, new SunLightOrderInfoDetailHandler(this));		
	}
	
	/**
	 * Bind controls.
	 */
	private void bindViews() {
		contactTelView = (TextView) findViewById(R.id.elec_orderinfo_tel_edit);
		backLayout = (LinearLayout) findViewById(R.id.elec_title_back);
		titleView = (TextView) findViewById(R.id.elec_title_text);
		titleView.setText("订单详情");
		
		// 评价明星
		efficiencyBar = (RatingBar) findViewById(R.id.elec_orderinfo_efficiency_view);
		attitudeBar = (RatingBar) findViewById(R.id.elec_orderinfo_attidude_view);
		totalBar = (RatingBar) findViewById(R.id.elec_orderinfo_total_view);
		tecBar = (RatingBar) findViewById(R.id.elec_orderinfo_tec_view);
		qualityBar = (RatingBar) findViewById(R.id.elec_orderinfo_quality_view);
		
		contactUserView = (TextView) findViewById(R.id.elec_orderinfo_contact_user);
		addressView = (TextView) findViewById(R.id.elec_orderinfo_address);
		costView = (TextView) findViewById(R.id.elec_orderinfo_cost);
		releaseDateView = (TextView) findViewById(R.id.elec_orderinfo_release_date);
		payDateView = (TextView) findViewById(R.id.elec_orderinfo_pay_date);
		orderNameView = (TextView) findViewById(R.id.elec_orderinfo_order_name);
		orderNoView = (TextView) findViewById(R.id.elec_orderinfo_order_no);
		accountCostView = (TextView) findViewById(R.id.elec_orderinfo_account_cost);
		taskContentView = (TextView) findViewById(R.id.elec_orderinfo_task_content);
		dealContentView = (TextView) findViewById(R.id.elec_orderinfo_deal_content);
		dealLayout = (LinearLayout) findViewById(R.id.elec_orderinfo_deal_layout);
		evaluateLayout = (LinearLayout) findViewById(R.id.elec_orderinfo_evaluate_layout);
		finishLayout = (LinearLayout) findViewById(R.id.elec_orderinfo_finish_layout);
		grabLayout = (LinearLayout) findViewById(R.id.elec_orderinfo_operate_layout);
		statusBar = (ImageView) findViewById(R.id.elec_orderinfo_status_bar);
		callView  = (ImageView) findViewById(R.id.elec_orderinfo_call);
		grabButton = (Button) findViewById(R.id.elec_orderinfo_grab_button);
		takeButton = (Button) findViewById(R.id.elec_orderinfo_take_button);
		
		pictureView1 = (ImageView) findViewById(R.id.elec_orderinfo_picture_01);
		pictureView2 = (ImageView) findViewById(R.id.elec_orderinfo_picture_02);
		pictureView3 = (ImageView) findViewById(R.id.elec_orderinfo_picture_03);
		
		appraiseDateView = (TextView) findViewById(R.id.elec_orderinfo_appraise_date);
		
		mapView = (MapView) findViewById(R.id.elec_orderinfo_map_view);
		// The BaiduMap is taken once here and reused by startLocation, so bindViews must run
		// before any map call.
		baiduMap = mapView.getMap();
	}
	
	/**
	 * 显示订单图片
	 */
	private void showOrderImages() {
		// A null order, a null path list or an empty list leaves all three picture views in their
		// layout state.
		if (orderInfo == null || orderInfo.getFilePathList() == null || orderInfo.getFilePathList().size() <= 0) {
			return;
		}
		
		List<String> filePaths = orderInfo.getFilePathList();
		// Each list size from one to three loads that many images in order, and hides the picture
		// views that have no path, so empty slots are not shown.
		if (filePaths.size() == 3) {
			ImageLoader.displayImage(filePaths.get(0), pictureView1, 
					R.drawable.defaultimage, R.drawable.defaultimage);
			ImageLoader.displayImage(filePaths.get(1), pictureView2, 
					R.drawable.defaultimage, R.drawable.defaultimage);
			ImageLoader.displayImage(filePaths.get(2), pictureView3, 
					R.drawable.defaultimage, R.drawable.defaultimage);
		}
		else if (filePaths.size() == 2) {
			ImageLoader.displayImage(filePaths.get(0), pictureView1, 
					R.drawable.defaultimage, R.drawable.defaultimage);
			ImageLoader.displayImage(filePaths.get(1), pictureView2, 
					R.drawable.defaultimage, R.drawable.defaultimage);
			pictureView3.setVisibility(View.GONE);
		}
		else if (filePaths.size() == 1) {
			ImageLoader.displayImage(filePaths.get(0), pictureView1, 
					R.drawable.defaultimage, R.drawable.defaultimage);
			pictureView2.setVisibility(View.GONE);
			pictureView3.setVisibility(View.GONE);
		}
	}
	
	private void setClickListeners() {
		backLayout.setOnClickListener(this);
		callView.setOnClickListener(this);
		grabButton.setOnClickListener(this);
		takeButton.setOnClickListener(this);
		pictureView1.setOnClickListener(this);
		pictureView2.setOnClickListener(this);
		pictureView3.setOnClickListener(this);
	}

	/**
	 * Request operation of order.
	 * @param operateFlag order operation flag
	 */
	final void requestOrderAction(int operateFlag) {		
		// The same dialog field is reassigned on every action, so a later show replaces the
		// reference to an earlier dialog.
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading), true);
		// 发送请求
		sendRequest(operateFlag);
	}
	
	/**
	 * Send request to api.
	 * @param operateFlag order operation flag
	 */
	private void sendRequest(int operateFlag) {
		// set http operation flag
		grabHandler.setTag(operateFlag);
		
		if (orderType == 0) {
			OrderApi.grabOrder(loginInfo, orderId, orderDetailId, userId, grabHandler);
		}
		else {
			// The assign call sends the flag as a string, e.g. the take button's flag 4 becomes
			// "4".
			OrderApi.assignOrder(loginInfo, orderId, orderDetailId, userId, String.valueOf(operateFlag),
					grabHandler);
		}
	}

	/**
	 * Fetch order information.
	 */
	@SuppressWarnings("unchecked")
	final void fetchOrderInfo() {
		Map<String, Object> responseMap = null;
		try {
			// Returns the parsed response map directly, so this call blocks until the server
			// answers.
			responseMap = OrderApi.queryElecOrderInfo(loginInfo, userId, orderProductNo, orderNo);
			
			String msg = (String) responseMap.get("remark");
			
			orderInfo = (OrderInfo) responseMap.get("order");
			// The "result" entry must be a decimal string. For example, "1" gives resultCode 1. A
			// missing or non-numeric value throws, and the generic catch below then sets
			// resultCode to 500.
			resultCode = Integer.parseInt((String) responseMap.get("result"));
			// Falls back to a generic failure text when the server's remark is null or empty.
			errorMessage = StringUtils.isEmpty(msg) ? "获取数据失败" : msg;
		}catch (HttpHostConnectException e) {
			// A refused host connection is told apart from other failures by the code -10 and its
			// own message.
			resultCode = -10;
			errorMessage = getResources().getString(R.string.host_connect_fail);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			errorMessage = getResources().getString(R.string.network_fail);
			e.printStackTrace();
		}
	}
	
	/**
	 * Show order.
	 */
	final void showOrder() {
		if (orderInfo == null) {
			return;
		}
		
		// The order number shown is the one from the Intent, not one from the response. Each
		// following field is only overwritten when the response value is non-empty, so the
		// layout's default text stays otherwise.
		orderNoView.setText(orderNo);
		if (!StringUtils.isEmpty(orderInfo.getOrderName()))
			orderNameView.setText(orderInfo.getOrderName());
		
		if (!StringUtils.isEmpty(orderInfo.getContactTel()))
			contactTelView.setText(orderInfo.getContactTel());
		
		//发布时间
		if(!StringUtils.isEmpty(orderInfo.getReleaseDate())){
			releaseDateView.setText(orderInfo.getReleaseDate());
		}
		
		//联系人
		if(!StringUtils.isEmpty(orderInfo.getContactUser())){
			contactUserView.setText(orderInfo.getContactUser());
		}
		
		//地址
		if(!StringUtils.isEmpty(orderInfo.getAdress())){
			addressView.setText(orderInfo.getAdress());
		}
		
		//工作内容
		if(!StringUtils.isEmpty(orderInfo.getTaskContent())){
			taskContentView.setText(orderInfo.getTaskContent());
		}
		
		//成交内容
		if(!StringUtils.isEmpty(orderInfo.getDealContent())){
			dealContentView.setText(orderInfo.getDealContent());
		}
		
		if (!StringUtils.isEmpty(cost)) {
			// For cost "120" the text is "120元". Characters 0–3 get the blue 20 style and the
			// trailing "元" (3–4) gets the gray 14 style.
			final String costInfo = cost + "元";
			SpannableString ss = new SpannableString(costInfo);			
			ss.setSpan(new TextAppearanceSpan(this, R.style.text_blue_20_style), 
					0, cost.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			
			ss.setSpan(new TextAppearanceSpan(this, R.style.text_gray_14_style), 
					cost.length(), costInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			
			costView.setText(ss, BufferType.SPANNABLE);
		}
		
		if (orderType == 0) 
			statusBar.setBackgroundColor(Color.parseColor("#e9709a"));
		else
			statusBar.setBackgroundColor(Color.parseColor("#6db0f5"));
	 	//抢单/接单按钮
		if (orderType == 0) {
			grabButton.setText("抢单");
			takeButton.setVisibility(View.GONE);
		}
		else {
			grabButton.setText("接单");
			takeButton.setVisibility(View.VISIBLE);
		}
		
		// A fromType of "2" hides the grab controls for every status except "0". The status chain
		// below can hide them again as well.
		if("2".equals(fromType) && !"0".equals(orderStatus)){
			grabLayout.setVisibility(View.GONE);
		}
			
		// Status "0" keeps only the grab layout. "1", "2" and "4" hide all four layouts. "3" shows
		// the deal layout only, and "6" shows deal and evaluate. "7" shows deal, finish and
		// evaluate. An unlisted status leaves the layouts as the XML defines them.
		if("0".equals(orderStatus) ){
			dealLayout.setVisibility(View.GONE);
			finishLayout.setVisibility(View.GONE);
			evaluateLayout.setVisibility(View.GONE);
		}else if( "1".equals(orderStatus) || "2".equals(orderStatus) 
				|| "4".equals(orderStatus)) {
			grabLayout.setVisibility(View.GONE);
			dealLayout.setVisibility(View.GONE);
			finishLayout.setVisibility(View.GONE);
			evaluateLayout.setVisibility(View.GONE);
		}else if("3".equals(orderStatus)){
			dealLayout.setVisibility(View.VISIBLE);
			finishLayout.setVisibility(View.GONE);
			grabLayout.setVisibility(View.GONE);
			evaluateLayout.setVisibility(View.GONE);
		}else if("7".equals(orderStatus) ){
			dealLayout.setVisibility(View.VISIBLE);
			finishLayout.setVisibility(View.VISIBLE);
			grabLayout.setVisibility(View.GONE);
			evaluateLayout.setVisibility(View.VISIBLE);
		}else if("5".equals(orderStatus)){
			// For status "5", the deal layout appears only when the order already has deal
			// content.
			if(StringUtils.isEmpty(orderInfo.getDealContent())){//成交内容为空
				grabLayout.setVisibility(View.GONE);
				dealLayout.setVisibility(View.GONE);
				finishLayout.setVisibility(View.GONE);
				evaluateLayout.setVisibility(View.GONE);
			}else{
				grabLayout.setVisibility(View.GONE);
				dealLayout.setVisibility(View.VISIBLE);
				finishLayout.setVisibility(View.GONE);
				evaluateLayout.setVisibility(View.GONE);
			}
		}else if("6".equals(orderStatus)){
			dealLayout.setVisibility(View.VISIBLE);
			finishLayout.setVisibility(View.GONE);
			evaluateLayout.setVisibility(View.VISIBLE);
			grabLayout.setVisibility(View.GONE);
		}
		
		showOrderImages();
	}
	
	/**
	 * Refresh appraise.
	 */
	private void refreshAppraise() {
		loadAppraise();
	}
	
	/**
	 * Show pay info and appraise.
	 */
	final void showAppraise() {
		// The pay info and appraise fields are each optional. Every view is updated only when its
		// source value is present.
		if (payInfo != null && !StringUtils.isEmpty(payInfo.getAccountCost())) {
			accountCostView.setText(payInfo.getAccountCost()+"元");//金额
		}
		
		if (payInfo != null && !StringUtils.isEmpty(payInfo.getPayDate())) {
			payDateView.setText(payInfo.getPayDate());//支付日期
		}
		
		if(appraise != null){
			if(!StringUtils.isEmpty(appraise.getAppraiseDate())){
				appraiseDateView.setText(appraise.getAppraiseDate());
			}
			
			if(!StringUtils.isEmpty(appraise.getAttitude())){
				// Rating strings must be numeric, e.g. "4.5" fills four and a half stars. A
				// non-numeric value makes Float.parseFloat throw.
				attitudeBar.setRating(Float.parseFloat(appraise.getAttitude()));
			}
			
			if(!StringUtils.isEmpty(appraise.getEfficiency())){
				efficiencyBar.setRating(Float.parseFloat(appraise.getEfficiency()));
			}
			
			if(!StringUtils.isEmpty(appraise.getQuality())){
				qualityBar.setRating(Float.parseFloat(appraise.getQuality()));
			}
			
			if(!StringUtils.isEmpty(appraise.getTec())){
				tecBar.setRating(Float.parseFloat(appraise.getTec()));
			}
			
			if(!StringUtils.isEmpty(appraise.getTotal())){
				totalBar.setRating(Float.parseFloat(appraise.getTotal()));
			}
		}
	}
	
	final boolean isAuthorized() {
		// Reloads the stored login so the check sees the latest state, not the copy read in
		// onCreate.
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",
				this);
		
		// Passes only when stateP is 1, 2, 3 or 4 and isOnline is 1. Each failure shows its own
		// toast and returns false before any order action is attempted.
		if (loginInfo.getStateP() != 1 && loginInfo.getStateP() != 2 &&
				loginInfo.getStateP() != 3 && loginInfo.getStateP() != 4) {			
			ToastUtils.show(this, "您尚未认证，请先认证！");
			return false;
		}
		else if (loginInfo.getIsOnline() != 1) {
			ToastUtils.show(this, "您尚未上班，请先上班！");
			return false;
		}
		else {
			return true;
		}
	}	
	
	final void hideActionLayouts() {
		dealLayout.setVisibility(View.GONE);
		grabLayout.setVisibility(View.GONE);
		evaluateLayout.setVisibility(View.GONE);
		finishLayout.setVisibility(View.GONE);
	}

	/**
	 * Read data from previous intent.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		userId = intent.getStringExtra("userId");
		orderId = intent.getStringExtra("orderId");
		orderDetailId = intent.getStringExtra("orderDetailId");
		orderNo = intent.getStringExtra("orderNo");
		productType = intent.getStringExtra("productType");
		// The "orderType" extra must be present and numeric; otherwise Integer.parseInt throws and
		// onCreate fails.
		orderType = Integer.parseInt(intent.getStringExtra("orderType"));
		rate = intent.getStringExtra("rate");
		distance = intent.getStringExtra("distance");
		position = intent.getStringExtra("position");
		fromType = intent.getStringExtra("fromType");
		orderStatus = intent.getStringExtra("orderStatus");
		userState = intent.getStringExtra("userState");
		orderProductNo = intent.getStringExtra("orderProductNo");
		cost = intent.getStringExtra("cost");
	}
	
	private void showOrderImage(int orderImageIndex) {
		if (orderInfo == null || orderInfo.getFilePathList() == null) {
			return;
		}
		List<String> filePaths = orderInfo.getFilePathList();
		
		// The index is 1-based, matching the picture views: index 2 opens path 1. An index beyond
		// the list size opens nothing.
		if (orderImageIndex <= filePaths.size()) {
			imageUrl = filePaths.get(orderImageIndex - 1);
			Intent intent = new Intent(this, ImageShowerActivity.class);
			intent.putExtra("ImageUrl", imageUrl);
			startActivity(intent);
		}
	}
	
	final void startLocation() {
		mapView.showZoomControls(false);
		// Fixes the zoom at level 14 and hides the zoom buttons before location tracking begins.
		MapStatusUpdate barr = 	MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(barr); 
				
		baiduMap.setMyLocationEnabled(true);
		
		locationClient = new  LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		// Requests Baidu's bd09ll coordinates with GPS enabled. Fixes are delivered to
		// locationListener until onDestroy stops the client.
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}
	
	private void loadPayInfo() {
		// The grab button reaches the server through this session check. Its result is delivered
		// to operateHandler, not to grabHandler.
		AccountApi.validateSession(loginInfo, operateHandler);
	}
	
	/* (non-Javadoc)
	 * @see com.ixsarix.android.elec.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature is requested before setContentView, which Android requires.
		setContentView(R.layout.sunlight_order_info_lay);
		
		messageHelper = ToastUtils.getInstance();
		
		ActivityHelper.addActivity(this);
		// 获取认证信息
		loginInfo = (LoginInfo) PrefsManager
				.loadLoginInfo("LOGININFO_OBJ", this);
		// 读取前一个activity传来的数据
		readIntentExtras();	
		// Views are bound and listeners set before any network work starts, so responses arriving
		// later find initialized views.
		bindViews();
		setClickListeners();
		// This dialog stays up while the appraise request and the load thread run.
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading), true);
		
		//订单详情中显示工作评价
		if("6".equals(orderStatus) || "7".equals(orderStatus)){
			refreshAppraise();
		}else{
			payResult = 1;
		}
		
	
		Thread loadThread = new SunLightOrderInfoLoadThread(this);
		loadThread.start();
	}
	
	
	
	@Override
	protected void onPause() {
		// Forwards the activity lifecycle to the MapView, as the Baidu map SDK expects.
		mapView.onPause();
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// locationClient stays null until startLocation runs, hence the check before unregistering
		// and stopping.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		mapView.onDestroy();
		
		super.onDestroy();
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.elec_title_back:
			onBackPressed();
			break;
		case R.id.elec_orderinfo_call:
			// ACTION_CALL dials at once and needs the CALL_PHONE permission. Nothing happens when
			// there is no order or no contact number.
			if (orderInfo != null && !StringUtils.isEmpty(orderInfo.getContactTel())) {
				//调用打电话功能
				Intent intent = new Intent(Intent.ACTION_CALL);
				Uri data = Uri.parse("tel:" + orderInfo.getContactTel());
				intent.setData(data);
				startActivity(intent);
			}
			break;
		case R.id.elec_orderinfo_grab_button:
			progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading), true);
			// Grab goes through a session check first, while take calls requestOrderAction(4)
			// directly.
			loadPayInfo();
			break;			
		case R.id.elec_orderinfo_take_button:
			requestOrderAction(4);			
			break;
		case R.id.elec_orderinfo_picture_01:
			showOrderImage(1);
			break;
		case R.id.elec_orderinfo_picture_02:
			showOrderImage(2);
			break;
		case R.id.elec_orderinfo_picture_03:
			showOrderImage(3);
			break;
		default:
			break;
		}
	}
}
