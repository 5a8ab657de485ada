/*
 * Shows one order's details, loads them in the background, and sends grab or answer actions to the
 * server. onCreate reads the order keys from the intent, binds views and listeners, shows a
 * loading dialog and starts LoadOrderThread. For status 6 or 7 it also requests pay and appraisal
 * data. fetchOrderDetail fills orderInfo, resultCode and remark, which bindOrderDetail turns into
 * text, photos and section visibility; bindAppraise does the same for payInfo and appraise. Accept
 * first queries the user state through userHandler, while submit sends action 4 through
 * orderHandler; progressDialog holds whichever loading dialog was shown last.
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

/**
 * Implements View.OnClickListener itself, so one onClick switch on the view id serves the back,
 * call, accept, submit and three photo views.
 */
public class PdfxjElecOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout layoutBack;
	private TextView tvTitle;
	
	private TextView tvContactTel;
	private TextView tvOrderNo;
	private TextView tvOrderName;
	private TextView tvReleaseDate;
	private TextView tvAccountCost;
	private TextView tvCost;
	private TextView tvTaskContent;
	private TextView tvDealContent;
	private TextView tvContactUser;
	private TextView tvAddress;
	private TextView tvPayDate;
	private TextView tvAppraiseDate;
	
	private ImageView ivPhoto1;
	private ImageView ivPhoto2;
	private ImageView ivPhoto3;
	private ImageView ivCall;
	private ImageView ivOrderType;
	private Button btnAccept;
	private Button btnSubmit;
	
	private RatingBar rbTotal;
	private RatingBar rbEfficiency;
	private RatingBar rbQuality;
	private RatingBar rbTec;
	private RatingBar rbAttitude;
	
	private LinearLayout layoutDeal;
	private LinearLayout layoutFinish;
	private LinearLayout layoutAppraise;
	private LinearLayout layoutPay;

	/**
	 * Order keys and display values copied from the launching intent by readIntentExtras;
	 * orderStatus and fromType are compared as strings such as "0" or "2" and never parsed.
	 */
	private String userId;
	private String userState;
	private String orderId;
	private String orderDetailId;
	private String orderStatus;
	private String orderNo;
	private String productType;
	/**
	 * 0 selects the grab flow (grabOrder, the "抢单" label, no submit button); any other value
	 * selects the answer flow.
	 */
	int orderType;
	private String rate;
	private String distance;
	private String cost;
	String position;
	private String fromType;
	private String orderProductNo;
	private String imageUrl;

	private LoginInfo loginInfo;

	OrderInfo orderInfo;

	ProgressDialog progressDialog;
	int operationResult;
	private com.ixsarix.android.elec.common.ToastUtils toastHelper;

	/**
	 * Built with this activity; startLocation registers it with locationClient and onDestroy
	 * unregisters it.
	 */
	private OrderLocationListener locationListener = new OrderLocationListener(
			this);
	LocationClient locationClient;
	BaiduMap baiduMap;
	MapView mapView;

	private BitmapDescriptor iconSelf = BitmapDescriptorFactory
			.fromResource(R.drawable.maker_36);
	BitmapDescriptor iconOrder = BitmapDescriptorFactory
			.fromResource(R.drawable.marker_30);

	/**
	 * resultCode and payResult start at -10001, a value distinct from the -10 and 500 that
	 * fetchOrderDetail assigns on failure.
	 */
	int resultCode = -10001;
	String remark;
	String dialogMessage;
	int payResult = -10001;
	Handler handler = new ElecOrderHandler(this);
	
	/**
	 * One instance of each is reused for every request; sendOrderRequest changes orderHandler's
	 * tag on each call, so the tag reflects the last action sent.
	 */
	private final TextHttpResponseHandler orderHandler = new OrderGrabResponseHandler2(this);
	private final TextHttpResponseHandler userHandler = new OrderOperationResponseHandler2(this);
	PayInfo payInfo;
	Appraise appraise;

	/**
	 * Asynchronous; the reply goes to a new PayInfoResponseHandler bound to this activity.
	 */
	private void requestAppraise() {
		OrderApi.getPayAppraise(loginInfo, userId, orderId, new PayInfoResponseHandler(this));
	}

	/**
	 * Shows an indeterminate loading dialog, keeps it in progressDialog so code handling the reply
	 * can reach it, then sends the grab or answer request for action i.
	 */
	final void refreshOrderDetail(int i) {
		progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.info_dialog_loading), true);
		sendOrderRequest(i);
	}

	/**
	 * Runs synchronously: getOrderDetail returns a map with keys "order", "result" and "remark"
	 * and can throw a connection exception, so this must not run on the UI thread. On success
	 * resultCode is the parsed "result", e.g. "1" gives 1. A refused connection gives -10 with the
	 * network-error text; any other exception gives 500 with the server-error text. A missing or
	 * non-numeric "result" makes parseInt throw NumberFormatException, which also lands in the 500
	 * branch after orderInfo has already been replaced.
	 */
	final void fetchOrderDetail() {
		try {
			Map<String, Object> map = OrderApi.getOrderDetail(loginInfo, userId, orderProductNo,
					orderNo);
			orderInfo = (OrderInfo) map.get("order");
			resultCode = Integer.parseInt((String) map.get("result"));
			remark = (String) map.get("remark");
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			remark = getResources().getString(R.string.msg_error_network);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			remark = getResources().getString(R.string.msg_error_server);
			e.printStackTrace();
		}
	}

	/**
	 * Every lookup needs the content layout, so this must run after setContentView; it also takes
	 * baiduMap from mapView for startLocation to use.
	 */
	private void bindViews() {
		tvContactTel = (TextView) findViewById(R.id.contact_tel);
		layoutBack = (LinearLayout) findViewById(R.id.button_back);
		tvTitle = (TextView) findViewById(R.id.tv_top_title);
		tvTitle.setText("订单详情");
		rbEfficiency = (RatingBar) findViewById(R.id.rb_efficiency);
		rbAttitude = (RatingBar) findViewById(R.id.rb_attitude);
		rbTotal = (RatingBar) findViewById(R.id.rb_total);
		rbTec = (RatingBar) findViewById(R.id.rb_tec);
		rbQuality = (RatingBar) findViewById(R.id.rb_quality);
		tvContactUser = (TextView) findViewById(R.id.contact_user);
		tvAddress = (TextView) findViewById(R.id.order_adress);
		tvCost = (TextView) findViewById(R.id.order_cost);
		tvReleaseDate = (TextView) findViewById(R.id.order_release_date);
		tvPayDate = (TextView) findViewById(R.id.order_pay_date);
		tvOrderName = (TextView) findViewById(R.id.order_name);
		tvOrderNo = (TextView) findViewById(R.id.order_no);
		tvAccountCost = (TextView) findViewById(R.id.order_account_cost);
		tvTaskContent = (TextView) findViewById(R.id.task_content);
		tvDealContent = (TextView) findViewById(R.id.deal_content);
		layoutDeal = (LinearLayout) findViewById(R.id.order_deal_success);
		layoutPay = (LinearLayout) findViewById(R.id.order_pay_success);
		layoutAppraise = (LinearLayout) findViewById(R.id.order_appraise_success);
		layoutFinish = (LinearLayout) findViewById(R.id.button_accept_finish);
		ivOrderType = (ImageView) findViewById(R.id.tv_type);
		ivCall = (ImageView) findViewById(R.id.iv_call);
		btnAccept = (Button) findViewById(R.id.accept_order);
		btnSubmit = (Button) findViewById(R.id.submit_order);
		ivPhoto1 = (ImageView) findViewById(R.id.iv_photo_1);
		ivPhoto2 = (ImageView) findViewById(R.id.iv_photo_2);
		ivPhoto3 = (ImageView) findViewById(R.id.iv_photo_3);
		tvAppraiseDate = (TextView) findViewById(R.id.order_appraise_date);
		
		mapView = (MapView) findViewById(R.id.map_view);
		// 初始化地图
        baiduMap = mapView.getMap();
	}

	/**
	 * The tag records action i before the call so the reply can be matched to it. For orderType 0
	 * grabOrder is called and i is not sent; otherwise answerOrder sends i as text, e.g. the
	 * submit button's 4 goes out as "4".
	 */
	private void sendOrderRequest(int i) {
		orderHandler.setTag(i);
		if (orderType == 0) {
			OrderApi.grabOrder(loginInfo, orderId, orderDetailId, userId, orderHandler);
		} else {
			OrderApi.answerOrder(loginInfo, orderId, orderDetailId, userId, String.valueOf(i), orderHandler);
		}
	}

	/**
	 * Every extra is read as a string and missing ones stay null. orderType is the exception: a
	 * missing or non-numeric value makes parseInt throw NumberFormatException inside onCreate.
	 */
	private void readIntentExtras() {
		Intent i = getIntent();
		userId = i.getStringExtra("userId");
		orderId = i.getStringExtra("orderId");
		orderDetailId = i.getStringExtra("orderDetailId");
		orderNo = i.getStringExtra("orderNo");
		productType = i.getStringExtra("productType");
		orderType = Integer.parseInt(i.getStringExtra("orderType"));
		rate = i.getStringExtra("rate");
		distance = i.getStringExtra("distance");
		position = i.getStringExtra("position");
		fromType = i.getStringExtra("fromType");
		orderStatus = i.getStringExtra("orderStatus");
		userState = i.getStringExtra("userState");
		orderProductNo = i.getStringExtra("orderProductNo");
		cost = i.getStringExtra("cost");
	}

	/**
	 * index is 1-based, matching photo views 1 to 3. Without a loaded order or path list it does
	 * nothing, and an index past the list size, e.g. 3 when two paths exist, is ignored. Otherwise
	 * the URL is stored in imageUrl and passed to ImageShowerActivity as "ImageUrl".
	 */
	private void openImagePreview(int index) {
		if (orderInfo == null || orderInfo.getFilePathList() == null) {
			return;
		}
		List<String> filePathList = orderInfo.getFilePathList();
		if (index <= filePathList.size()) {
			imageUrl = filePathList.get(index - 1);
			Intent i = new Intent(this, ImageShowerActivity.class);
			i.putExtra("ImageUrl", imageUrl);
			startActivity(i);
		}
	}

	/**
	 * Prepares the map (no zoom buttons, zoom level 14, own-location layer on), then starts
	 * location updates with GPS, bd09ll coordinates and full address data. The listener is
	 * registered before start() so it gets the first fix; onDestroy stops the client only if this
	 * method created it.
	 */
	final void startLocation() {
		mapView.showZoomControls(false); // 不显示缩放控件
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14);
        baiduMap.setMapStatus(msu);
        baiduMap.setMyLocationEnabled(true);
        //定位初始化
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setAddrType("all"); // 设置地址格式
        locationClient.setLocOption(option);
        locationClient.start();
	}

	private void initAppraise() {
		requestAppraise();
	}

	
	/**
	 * Fills the pay and appraisal section, skipping empty values so the layout defaults stay.
	 * Money gets "元" appended, e.g. "80" shows as "80元". Each rating string goes through
	 * Float.parseFloat, so a non-numeric value throws NumberFormatException.
	 */
	final void bindAppraise() {
		if (payInfo != null
				&& !StringUtils.isEmpty(payInfo.getAccountCost())) {
			tvAccountCost.setText(payInfo.getAccountCost() + "元");
		}
		if (payInfo != null
				&& !StringUtils.isEmpty(payInfo.getAccountCost())) {
			tvPayDate.setText(payInfo.getPayDate());
		}
		
		if (appraise != null) {
			if (!StringUtils.isEmpty(appraise.getAppraiseDate())) {
				tvAppraiseDate.setText(appraise.getAppraiseDate());
			}
			if (!StringUtils.isEmpty(appraise.getAttitude())) {
				rbAttitude.setRating(Float.parseFloat(appraise.getAttitude()));
			}
			if (!StringUtils.isEmpty(appraise.getEfficiency())) {
				rbEfficiency.setRating(Float.parseFloat(appraise.getEfficiency()));
			}
			if (!StringUtils.isEmpty(appraise.getQuality())) {
				rbQuality.setRating(Float.parseFloat(appraise.getQuality()));
			}
			if (!StringUtils.isEmpty(appraise.getTec())) {
				rbTec.setRating(Float.parseFloat(appraise.getTec()));
			}
			if (!StringUtils.isEmpty(appraise.getTotal())) {
				rbTotal.setRating(Float.parseFloat(appraise.getTotal()));
			}
		}
	}
	
	/**
	 * Does nothing until orderInfo is set. Text comes from orderInfo except the order number and
	 * cost, which come from the intent extras.
	 */
	final void bindOrderDetail() {
		if (orderInfo != null) {
			tvOrderNo.setText(orderNo);
			if (!StringUtils.isEmpty(orderInfo.getOrderName())) {
				tvOrderName.setText(orderInfo.getOrderName());
			}
			if (!StringUtils.isEmpty(orderInfo.getContactTel())) {
				tvContactTel.setText(orderInfo.getContactTel());
			}
			if (!StringUtils.isEmpty(orderInfo.getReleaseDate())) {
				tvReleaseDate.setText(orderInfo.getReleaseDate());
			}
			if (!StringUtils.isEmpty(orderInfo.getContactUser())) {
				tvContactUser.setText(orderInfo.getContactUser());
			}
			if (!StringUtils.isEmpty(orderInfo.getAdress())) {
				tvAddress.setText(orderInfo.getAdress());
			}
			if (!StringUtils.isEmpty(orderInfo.getTaskContent())) {
				tvTaskContent.setText(orderInfo.getTaskContent());
			}
			if (!StringUtils.isEmpty(orderInfo.getDealContent())) {
				tvDealContent.setText(orderInfo.getDealContent());
			}
			// Two spans style the cost: for cost "150" the text is "150元", the number style covers
			// characters 0 to 3 and the unit style covers 3 to 4.
			if (!StringUtils.isEmpty(cost)) {
				String str = cost + "元";
				SpannableString style = new SpannableString(str); 
				//设置前面字的大小  
				style.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_CostNumber), 0, cost.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  
				//设置后面字符的大小  
				style.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_CostUnit), cost.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  
				tvCost.setText(style, TextView.BufferType.SPANNABLE);   
			}
			// Grab orders (0) get one badge color, the "抢单" label and no submit button; all others
			// get the other color, "接单" and a visible submit button.
			if (orderType == 0) {
				ivOrderType.setBackgroundColor(Color.parseColor("#e9709a"));
			} else {
				ivOrderType.setBackgroundColor(Color.parseColor("#6db0f5"));
			}
			if (orderType == 0) {
				btnAccept.setText("抢单");
				btnSubmit.setVisibility(View.GONE);
			} else {
				btnAccept.setText("接单");
				btnSubmit.setVisibility(View.VISIBLE);
			}
			
			// When fromType is "2", the finish buttons are hidden for every status except "0".
			if ("2".equals(fromType)) {
				if (!"0".equals(orderStatus)) {
					layoutFinish.setVisibility(View.GONE);
				}
			}
			
			// "0" hides deal, appraise and pay but leaves finish unchanged; "1", "2" and "4" hide
			// all four; "3" shows only deal; "5" shows deal only when deal content exists; "6"
			// shows deal and pay; "7" adds appraise. Any other status keeps the layout's own
			// visibility.
			if ("0".equals(orderStatus)) {
				layoutDeal.setVisibility(View.GONE);
				layoutAppraise.setVisibility(View.GONE);
				layoutPay.setVisibility(View.GONE);
			} else if ("1".equals(orderStatus) || "2".equals(orderStatus) || "4".equals(orderStatus)) {
				layoutFinish.setVisibility(View.GONE);
				layoutDeal.setVisibility(View.GONE);
				layoutAppraise.setVisibility(View.GONE);
				layoutPay.setVisibility(View.GONE);
			} else if ("3".equals(orderStatus)) {
				layoutDeal.setVisibility(View.VISIBLE);
				layoutAppraise.setVisibility(View.GONE);
				layoutFinish.setVisibility(View.GONE);
				layoutPay.setVisibility(View.GONE);
			} else if ("7".equals(orderStatus)) {
					layoutDeal.setVisibility(View.VISIBLE);
					layoutAppraise.setVisibility(View.VISIBLE);
					layoutFinish.setVisibility(View.GONE);
					layoutPay.setVisibility(View.VISIBLE);
			} else if ("5".equals(orderStatus)) {
				if (StringUtils.isEmpty(orderInfo.getDealContent())) {
					layoutFinish.setVisibility(View.GONE);
					layoutDeal.setVisibility(View.GONE);
					layoutAppraise.setVisibility(View.GONE);
					layoutPay.setVisibility(View.GONE);
				} else {
					layoutFinish.setVisibility(View.GONE);
					layoutDeal.setVisibility(View.VISIBLE);
					layoutAppraise.setVisibility(View.GONE);
					layoutPay.setVisibility(View.GONE);
				}
			} else if ("6".equals(orderStatus)) {
				layoutDeal.setVisibility(View.VISIBLE);
				layoutAppraise.setVisibility(View.GONE);
				layoutPay.setVisibility(View.VISIBLE);
				layoutFinish.setVisibility(View.GONE);
			}
			
			bindOrderImages();
		}
	}
	
	/**
	 * Binds up to three photos in list order, passing default_img for both of ImageLoader's
	 * drawable arguments, and hides the slots the list leaves empty: two paths hide photo 3, one
	 * path hides photos 2 and 3. A null or empty list leaves all three views as the layout defines
	 * them.
	 */
	private void bindOrderImages() {
		if (orderInfo != null 
				&& orderInfo.getFilePathList() != null 
				&& orderInfo.getFilePathList().size() > 0) {
			List<String> filePathList = orderInfo.getFilePathList();
			if (filePathList.size() == 3) {
				ImageLoader.displayImage(filePathList.get(0), ivPhoto1, R.drawable.default_img, R.drawable.default_img);
				ImageLoader.displayImage(filePathList.get(1), ivPhoto2, R.drawable.default_img, R.drawable.default_img);
				ImageLoader.displayImage(filePathList.get(2), ivPhoto3, R.drawable.default_img, R.drawable.default_img);
			} else if (filePathList.size() == 2) {
				ImageLoader.displayImage(filePathList.get(0), ivPhoto1, R.drawable.default_img, R.drawable.default_img);
				ImageLoader.displayImage(filePathList.get(1), ivPhoto2, R.drawable.default_img, R.drawable.default_img);
				ivPhoto3.setVisibility(View.GONE);
			} else if (filePathList.size() == 1) {
				ImageLoader.displayImage(filePathList.get(0), ivPhoto1, R.drawable.default_img, R.drawable.default_img);
				ivPhoto2.setVisibility(View.GONE);
				ivPhoto3.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 绑定按钮
	 */
	private void bindClickListeners() {
		layoutBack.setOnClickListener(this);
		ivCall.setOnClickListener(this);
		btnAccept.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		ivPhoto1.setOnClickListener(this);
		ivPhoto2.setOnClickListener(this);
		ivPhoto3.setOnClickListener(this);
	}

	/**
	 * Reloads login info from preferences on each call and replaces the field, so changes since
	 * onCreate are seen. It passes only when getStateP() is 1 to 4 and getIsOnline() is 1. The
	 * first failed check shows a single toast (not certified, or not on duty) and returns false.
	 */
	final boolean checkLoginState() {
		boolean stateFlag = true;
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		if (loginInfo.getStateP() != 1 
				&& loginInfo.getStateP() != 2
				&& loginInfo.getStateP() != 3
				&& loginInfo.getStateP() != 4) {
			ToastUtils.showToast(this, "您尚未认证，请先认证！");
			stateFlag = false;
		} else if (loginInfo.getIsOnline() != 1) {
			ToastUtils.showToast(this, "您尚未上班，请先上班！");
			stateFlag = false;
		}
		return stateFlag;
	}

	/**
	 * 隐藏其他layout
	 */
	final void hideOptionalLayouts() {
		// Hides all four sections whatever orderStatus is; bindOrderDetail sets some VISIBLE again
		// for statuses 3, 5, 6 and 7.
		layoutDeal.setVisibility(View.GONE);
		layoutFinish.setVisibility(View.GONE);
		layoutPay.setVisibility(View.GONE);
		layoutAppraise.setVisibility(View.GONE);
	}

	/**
	 * 查询用户状态
	 */
	private void requestUserState() {
		// Asynchronous, with the reply on the shared userHandler; it sends the current loginInfo
		// field, which checkLoginState replaces whenever it reloads preferences.
		AccountApi.getUserState(loginInfo, userHandler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back://返回按钮
			onBackPressed();
			break;
		case R.id.iv_call://拨打电话
			if (orderInfo != null) {
				if (!StringUtils.isEmpty(orderInfo.getContactTel())) {
					// ACTION_CALL dials at once instead of opening the dialer and needs the
					// CALL_PHONE permission; nothing happens before the order loads or when it has
					// no phone number.
					startActivity(new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:" + orderInfo.getContactTel())));
				}
			}
			break;
		case R.id.accept_order://抢单
			progressDialog = ProgressDialog.show(this, "",
					getResources().getString(R.string.info_dialog_loading), true);
			// The accept case only queries the user state here; it never calls sendOrderRequest
			// itself.
			requestUserState();
			break;
		case R.id.submit_order:
			// bindOrderDetail shows this button only when orderType is not 0, and there the 4 is
			// sent through answerOrder.
			refreshOrderDetail(4);
			break;
		case R.id.iv_photo_1:
			openImagePreview(1);
			break;
		case R.id.iv_photo_2:
			openImagePreview(2);
			break;
		case R.id.iv_photo_3:
			openImagePreview(3);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pdfxj_elec_order_info);
		toastHelper = ToastUtils.getInstance();
		ActivityHelper.addActivity(this);
		// 加载本地登录信息
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);

		// Intent keys are read and views bound before any request starts, so the background load
		// and the pay-info request find the ids and views ready.
		readIntentExtras();
		bindViews();
		bindClickListeners();
		// One loading dialog covers both loads. For status "6" or "7" pay and appraisal data are
		// requested; otherwise payResult is set to 1 at once and no longer holds -10001.
		progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.info_dialog_loading), true);
		if ("6".equals(orderStatus) || "7".equals(orderStatus)) {
			initAppraise();
		} else {
			payResult = 1;
		}
		new LoadOrderThread(this).start();
	}

	@Override
	protected void onPause() {
		// Forwards pause, resume and destroy to mapView so the map follows the activity lifecycle.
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
		// locationClient stays null unless startLocation ran. The listener is unregistered and the
		// client stopped before mapView is destroyed.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		mapView.onDestroy();
		super.onDestroy();
	}
}
