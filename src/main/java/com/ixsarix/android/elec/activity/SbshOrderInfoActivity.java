/*
 * Shows one order's details and lets the current user grab or accept it. onCreate reads the order
 * keys from the launch intent, binds the views, opens a progress dialog and starts
 * SbshOrderLoadThread; for statuses "6" and "7" it also sends the pay/estimate request, and
 * otherwise it marks the pay step done by setting payResult to 1. fetchOrderInfo fills order,
 * grabResult and remark, and bindOrderInfo and bindAppraisal then copy order, payInfo and appraise
 * into the layout. The grab button first validates the session through statusHandler;
 * sendOrderRequest then confirms or assigns the order through detailHandler. The response handlers
 * and the message handler all hold this activity and share its fields.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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

public class SbshOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView orderNoText;
	private TextView problemTypeText;
	private TextView taskContentText;
	private TextView timeRangeText;
	private TextView customContactPerText;
	private TextView customContactTelText;
	private LinearLayout workLayout;
	private LinearLayout finishLayout;
	private LinearLayout confirmLayout;
	private LinearLayout dispatchLayout;
	private ImageView statusImage;
	BaiduMap map;
	MapView mapView;
	private Button grabButton;
	LocationClient locationClient;

	String remark;
	String payRemark;
	OrderInfo order;
	private String userId;
	private String orderId;
	private String orderDetailId;
	private String orderNo;
	private TextView contactTelText;
	int orderType;
	String position;
	private String fromType;
	private String orderStatus;
	private String orderProductNo;
	private String selectedImageUrl;
	private String cost;
	PayInfo payInfo;
	Appraise appraise;
	private ToastUtils alertHelper;
	int loadState;
	ProgressDialog progressDialog;
	private LinearLayout backLayout;
	private TextView titleText;
	private LoginInfo loginInfo;
	private RatingBar efficiencyBar;
	private RatingBar qualityBar;
	private RatingBar techBar;
	private RatingBar attitudeBar;
	private RatingBar totalBar;
	private TextView accountCostText;
	private TextView payDateText;
	private ImageView photoView1;
	private ImageView photoView2;
	private ImageView photoView3;
	private ImageView callButton;
	private TextView releaseDateText;
	private TextView orderNameText;
	private TextView addressText;
	private TextView costText;
	private TextView contactUserText;
	private TextView appraiseDateText;
	private TextView dealContentText;
	private OrderLocationListener2 locationListener;
	private BitmapDescriptor defaultMarkerIcon;
	BitmapDescriptor selectedMarkerIcon;

	{
		// Runs before the constructor body, so the listener and both marker icons exist before
		// onCreate; the listener holds this activity so location callbacks can reach its map
		// fields.
		locationListener = new OrderLocationListener2(this);
		defaultMarkerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.location_icon_yellow);
		selectedMarkerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.location_icon);
	}

	/**
	 * Starts at -10001, a value that no shown assignment produces, so it means no order-detail
	 * result has been recorded yet; fetchOrderInfo replaces it with the server code, -10 or 500.
	 */
	int grabResult = -10001;

	/**
	 * Also starts at -10001; onCreate sets it to 1 when no pay request is needed, so both results
	 * can be checked the same way.
	 */
	int payResult = -10001;

	Handler handler = new SbshOrderMessageHandler(this);

	/**
	 * Sends the request through the asynchronous API; SbshOrderResponseHandler receives the reply
	 * with this activity as context.
	 */
	private void requestOrderDetail() {
		 OrderApi.payOrderEstimate(loginInfo, userId, orderId,
					new SbshOrderResponseHandler(this));
	}

	/**
	 * Opens a non-cancellable progress dialog before sending, so the user cannot start a second
	 * grab while the first is still pending.
	 */
	final void requestWithProgress(int pendingFlag) {
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.common_progress_tip), true);
		sendOrderRequest(pendingFlag);
	}

	final void fetchOrderInfo() {
		// Calls the API synchronously and takes the order, result code and remark from the
		// returned map; the caller waits for the whole network round trip.
		try {
			Map<String, Object> resultMap = OrderApi.queryElecOrderDetail(
					loginInfo, userId, orderProductNo, orderNo);
			order = (OrderInfo) resultMap.get("order");
			// The result arrives as a string and is parsed to int; a non-numeric or missing value
			// throws and lands in the generic catch, which sets code 500.
			grabResult = Integer.parseInt((String) resultMap.get("result"));
			remark = (String) resultMap.get("remark");
		} catch (HttpHostConnectException e) {
			// Code -10 separates a failed connection from every other failure, so the UI can show
			// the network-out message instead of the generic one.
			grabResult = -10;
			remark = getResources().getString(R.string.common_network_out);
			e.printStackTrace();
		} catch (Exception e) {
			grabResult = 500;
			remark = getResources().getString(R.string.common_request_failure);
			e.printStackTrace();
		}
	}

	/**
	 * Shared by every sendOrderRequest call; its tag is overwritten each time with the latest
	 * pending flag.
	 */
	private final TextHttpResponseHandler detailHandler = new SbshOrderGrabResponseHandler(
			this);

	private void bindViews() {
		contactTelText = (TextView) findViewById(R.id.contactTelValue);
		backLayout = (LinearLayout) findViewById(R.id.backLayout);
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText("订单详情");
		efficiencyBar = (RatingBar) findViewById(R.id.efficiencyBar);
		attitudeBar = (RatingBar) findViewById(R.id.attitudeBar);
		totalBar = (RatingBar) findViewById(R.id.totalBar);
		techBar = (RatingBar) findViewById(R.id.techBar);
		qualityBar = (RatingBar) findViewById(R.id.qualityBar);
		contactUserText = (TextView) findViewById(R.id.contactUserValue);
		addressText = (TextView) findViewById(R.id.addressValue);
		costText = (TextView) findViewById(R.id.costText);
		releaseDateText = (TextView) findViewById(R.id.releaseDateValue);
		payDateText = (TextView) findViewById(R.id.payDateValue);
		orderNameText = (TextView) findViewById(R.id.orderNameValue);
		orderNoText = (TextView) findViewById(R.id.orderNoValue);
		accountCostText = (TextView) findViewById(R.id.accountCostValue);
		problemTypeText = (TextView) findViewById(R.id.problemTypeValue);
		taskContentText = (TextView) findViewById(R.id.taskContentValue);
		timeRangeText = (TextView) findViewById(R.id.timeRangeValue);
		dealContentText = (TextView) findViewById(R.id.dealContentValue);
		workLayout = (LinearLayout) findViewById(R.id.workLayout);
		finishLayout = (LinearLayout) findViewById(R.id.finishLayout);
		confirmLayout = (LinearLayout) findViewById(R.id.confirmLayout);
		dispatchLayout = (LinearLayout) findViewById(R.id.dispatchLayout);
		statusImage = (ImageView) findViewById(R.id.statusImage);
		callButton = (ImageView) findViewById(R.id.callButton);
		grabButton = (Button) findViewById(R.id.grabButton);
		photoView1 = (ImageView) findViewById(R.id.photoView1);
		photoView2 = (ImageView) findViewById(R.id.photoView2);
		photoView3 = (ImageView) findViewById(R.id.photoView3);
		appraiseDateText = (TextView) findViewById(R.id.appraiseDateValue);
		customContactPerText = (TextView) findViewById(R.id.customContactPerValue);
		customContactTelText = (TextView) findViewById(R.id.customContactTelValue);
		mapView = (MapView) findViewById(R.id.mapView);
		// The map comes from mapView, so mapView must be bound before any map or location setup.
		map = mapView.getMap();
	}

	private void sendOrderRequest(int pendingFlag) {
		// Stores the flag on the handler so the response callback can tell which request it is
		// answering.
		detailHandler.setTag(pendingFlag);
		// Order type 0 uses confirmTask, which gets no flag; every other type uses assignOrder,
		// which also sends the flag as a string.
		if (orderType == 0) {
			OrderApi.confirmTask(loginInfo, orderId, orderDetailId, userId,
					detailHandler);
		} else {
			OrderApi.assignOrder(loginInfo, orderId, orderDetailId, userId,
					String.valueOf(pendingFlag), detailHandler);
		}
	}

	private void readIntent() {
		Intent intent = getIntent();
		userId = intent.getStringExtra("userId");
		orderId = intent.getStringExtra("orderId");
		orderDetailId = intent.getStringExtra("orderDetailId");
		orderNo = intent.getStringExtra("orderNo");
		// Parses orderType from a string extra; a missing or non-numeric extra throws here and
		// stops onCreate.
		orderType = Integer.parseInt(intent.getStringExtra("orderType"));
		position = intent.getStringExtra("position");
		fromType = intent.getStringExtra("fromType");
		orderStatus = intent.getStringExtra("orderStatus");
		orderProductNo = intent.getStringExtra("orderProductNo");
		cost = intent.getStringExtra("cost");
	}

	/**
	 * The position is 1-based, matching photoView1 to photoView3. With a list of size 1, position
	 * 2 fails the size check and nothing opens, while position 1 opens index 0 in
	 * ImageShowerActivity.
	 */
	private void showImage(int position) {
		if (order == null || order.getFilePathList() == null) {
			return;
		}
		List<String> filePathList = order.getFilePathList();
		if (position <= filePathList.size()) {
			selectedImageUrl = filePathList.get(position - 1);
			Intent intent = new Intent(this, ImageShowerActivity.class);
			intent.putExtra("ImageUrl", selectedImageUrl);
			startActivity(intent);
		}
	}

	final void initMapAndLocation() {
		mapView.showZoomControls(false);
		// Fixes the zoom at level 14 and hides the zoom buttons, so the user cannot change the
		// scale from this screen.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		map.setMapStatus(msu);
		map.setMyLocationEnabled(true);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Asks for coordinates in the bd09ll system, the latitude/longitude system the Baidu map
		// draws in, so fixes can be placed on the map without conversion; address type "all" asks
		// for the address as well.
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		locationClient.setLocOption(option);
		// start() begins delivering fixes to locationListener; onDestroy must unregister the
		// listener and stop the client.
		locationClient.start();
	}

	private void refreshOrderDetail() {
		requestOrderDetail();
	}

	/**
	 * Each field is written only when its source value is present, so empty values keep the
	 * layout's defaults. Rating strings are parsed with Float.parseFloat; "4.5", for example,
	 * fills four and a half stars.
	 */
	final void bindAppraisal() {
		if (payInfo != null && !StringUtils.isEmpty(payInfo.getAccountCost())) {
			accountCostText.setText(payInfo.getAccountCost() + "元");
		}
		if (payInfo != null && !StringUtils.isEmpty(payInfo.getAccountCost())) {
			payDateText.setText(payInfo.getPayDate());
		}
		if (appraise != null) {
			if (!StringUtils.isEmpty(appraise.getAppraiseDate())) {
				appraiseDateText.setText(appraise.getAppraiseDate());
			}
			if (!StringUtils.isEmpty(appraise.getAttitude())) {
				attitudeBar.setRating(Float.parseFloat(appraise.getAttitude()));
			}
			if (!StringUtils.isEmpty(appraise.getEfficiency())) {
				efficiencyBar.setRating(Float.parseFloat(appraise
						.getEfficiency()));
			}
			if (!StringUtils.isEmpty(appraise.getQuality())) {
				qualityBar.setRating(Float.parseFloat(appraise.getQuality()));
			}
			if (!StringUtils.isEmpty(appraise.getTec())) {
				techBar.setRating(Float.parseFloat(appraise.getTec()));
			}
			if (!StringUtils.isEmpty(appraise.getTotal())) {
				totalBar.setRating(Float.parseFloat(appraise.getTotal()));
			}
		}
	}

	/**
	 * Does nothing until order has been loaded; every view write below depends on that.
	 */
	final void bindOrderInfo() {
		if (order != null) {
			orderNoText.setText(orderNo);
			if (!StringUtils.isEmpty(order.getOrderName())) {
				orderNameText.setText(order.getOrderName());
			}
			if (!StringUtils.isEmpty(order.getContactTel())) {
				contactTelText.setText(order.getContactTel());
			}
			if (!StringUtils.isEmpty(order.getReleaseDate())) {
				this.releaseDateText.setText(order.getReleaseDate());
			}
			if (!StringUtils.isEmpty(order.getContactUser())) {
				contactUserText.setText(order.getContactUser());
			}
			if (!StringUtils.isEmpty(order.getAdress())) {
				addressText.setText(order.getAdress());
			}
			if (!StringUtils.isEmpty(order.getDealContent())) {
				dealContentText.setText(order.getDealContent());
			}
			taskContentText.setText(order.getTaskContent());
			problemTypeText.setText(order.getProblemType());
			timeRangeText
					.setText(order.getStartTime() + "~" + order.getEndTime());
			customContactPerText.setText(order.getCustomContactPer());
			customContactTelText.setText(order.getCustomContactTel());
			// Splits the price into two styled spans: for cost "120" the content is "120元", the
			// value style covers indexes 0 to 3 and the unit style covers index 3 to 4.
			if (!StringUtils.isEmpty(cost)) {
				String content = cost + "元";
				SpannableString spanString = new SpannableString(content);
				spanString.setSpan(new TextAppearanceSpan(this,
						R.style.costValueStyle), 0, cost.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				spanString
						.setSpan(new TextAppearanceSpan(this,
								R.style.costUnitStyle), cost.length(),
								content.length(),
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				costText.setText(spanString, TextView.BufferType.SPANNABLE);
			}
			// The status colour and the button label both depend only on orderType: 0 gets the
			// pink colour and the grab label, and any other type gets the blue colour and the
			// accept label.
			if (orderType == 0) {
				statusImage.setBackgroundColor(Color.parseColor("#e9709a"));
			} else {
				statusImage.setBackgroundColor(Color.parseColor("#6db0f5"));
			}
			if (orderType == 0) {
				this.grabButton.setText("抢单");
			} else {
				this.grabButton.setText("接单");
			}
			// Runs before the status table below, so a fromType "2" order with status "0" is the
			// only case where this rule leaves the dispatch layout as it is.
			if ("2".equals(fromType) && !"0".equals(orderStatus)) {
				dispatchLayout.setVisibility(View.GONE);
			}
			// Maps orderStatus to the four action layouts. "0" leaves only dispatch; "1", "2" and
			// "4" hide all four; "3" shows work only; "6" shows work and finish; "7" shows work,
			// confirm and finish. An unlisted status leaves the layout defaults unchanged.
			if ("0".equals(orderStatus)) {
				workLayout.setVisibility(View.GONE);
				confirmLayout.setVisibility(View.GONE);
				finishLayout.setVisibility(View.GONE);
			} else if ("1".equals(orderStatus) || "2".equals(orderStatus)
					|| "4".equals(orderStatus)) {
				dispatchLayout.setVisibility(View.GONE);
				workLayout.setVisibility(View.GONE);
				confirmLayout.setVisibility(View.GONE);
				finishLayout.setVisibility(View.GONE);
			} else if ("3".equals(orderStatus)) {
				workLayout.setVisibility(View.VISIBLE);
				confirmLayout.setVisibility(View.GONE);
				dispatchLayout.setVisibility(View.GONE);
				finishLayout.setVisibility(View.GONE);
			} else if ("7".equals(orderStatus)) {
				workLayout.setVisibility(View.VISIBLE);
				confirmLayout.setVisibility(View.VISIBLE);
				dispatchLayout.setVisibility(View.GONE);
				finishLayout.setVisibility(View.VISIBLE);
			} else if ("5".equals(orderStatus)) {
				if (StringUtils.isEmpty(order.getDealContent())) {
					dispatchLayout.setVisibility(View.GONE);
					workLayout.setVisibility(View.GONE);
					confirmLayout.setVisibility(View.GONE);
					finishLayout.setVisibility(View.GONE);
				} else {
					dispatchLayout.setVisibility(View.GONE);
					workLayout.setVisibility(View.VISIBLE);
					confirmLayout.setVisibility(View.GONE);
					finishLayout.setVisibility(View.GONE);
				}
			} else if ("6".equals(orderStatus)) {
				workLayout.setVisibility(View.VISIBLE);
				confirmLayout.setVisibility(View.GONE);
				finishLayout.setVisibility(View.VISIBLE);
				dispatchLayout.setVisibility(View.GONE);
			}
			bindImages();
		}
	}

	/**
	 * Fills the photo slots in order and hides the unused ones: two paths fill photoView1 and
	 * photoView2 and hide photoView3. An empty list, or a list longer than three, leaves all three
	 * views unchanged.
	 */
	private void bindImages() {
		if (order != null && order.getFilePathList() != null
				&& order.getFilePathList().size() > 0) {
			List<String> filePathList = order.getFilePathList();
			if (filePathList.size() == 3) {
				ImageLoader.displayImage(filePathList.get(0),
						photoView1, R.drawable.default_order_image,
						R.drawable.default_order_image);
				ImageLoader.displayImage(filePathList.get(1),
						photoView2, R.drawable.default_order_image,
						R.drawable.default_order_image);
				ImageLoader.displayImage(filePathList.get(2),
						photoView3, R.drawable.default_order_image,
						R.drawable.default_order_image);
			} else if (filePathList.size() == 2) {
				ImageLoader.displayImage(filePathList.get(0),
						photoView1, R.drawable.default_order_image,
						R.drawable.default_order_image);
				ImageLoader.displayImage(filePathList.get(1),
						photoView2, R.drawable.default_order_image,
						R.drawable.default_order_image);
				photoView3.setVisibility(View.GONE);
			} else if (filePathList.size() == 1) {
				ImageLoader.displayImage(filePathList.get(0),
						photoView1, R.drawable.default_order_image,
						R.drawable.default_order_image);
				photoView2.setVisibility(View.GONE);
				photoView3.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backLayout:
			onBackPressed();
			break;

		case R.id.callButton:
			// Dials only when the order has a contact number; ACTION_CALL places the call straight
			// away instead of opening the dialer.
			if (order != null && !StringUtils.isEmpty(order.getContactTel())) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ order.getContactTel()));
				startActivity(intent);
			}
			break;

		case R.id.grabButton:
			// Does not send the grab yet; it first validates the session, and statusHandler
			// decides whether to go on.
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.common_progress_tip), true);
			requestStatus();
			break;

		case R.id.photoView1:
			showImage(1);
			break;
		case R.id.photoView2:
			showImage(2);
			break;
		case R.id.photoView3:
			showImage(3);
			break;

		default:
			break;
		}
	}

	private void setClickListeners() {
		backLayout.setOnClickListener(this);
		callButton.setOnClickListener(this);
		grabButton.setOnClickListener(this);
		photoView1.setOnClickListener(this);
		photoView2.setOnClickListener(this);
		photoView3.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sbsh_order_info);
		alertHelper = ToastUtils.getInstance();
		ActivityHelper.addActivity(this);
		// Login info is loaded before readIntent and the requests, because every API call below
		// sends it.
		loginInfo = (LoginInfo) PrefsManager.getObject(
				"LOGININFO_OBJ", this);
		readIntent();
		bindViews();
		setClickListeners();
		progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.common_progress_tip), true);
		// Only statuses "6" and "7" carry payment and appraisal data to fetch, so other statuses
		// skip that request.
		if ("6".equals(orderStatus) || "7".equals(orderStatus)) {
			refreshOrderDetail();
		}
		else {
			payResult = 1;
		}

		// Loads the order off the UI thread; the progress dialog opened above stays up until a
		// handler dismisses it.
		new SbshOrderLoadThread(this).start();

	}

	@Override
	protected void onPause() {
		// The map view has its own lifecycle and must be paused, resumed and destroyed together
		// with the activity.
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
		// locationClient is null unless initMapAndLocation has run, so the check prevents a
		// NullPointerException on early exit.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		mapView.onDestroy();
		super.onDestroy();
	}

	private final TextHttpResponseHandler statusHandler = new SbshOrderInfoResponseHandler(
			this);

	/**
	 * Reloads login info from preferences so a change since onCreate is seen. Returns true only
	 * when stateP is 1 to 4 and isOnline is 1; otherwise it shows the matching toast and returns
	 * false.
	 */
	final boolean checkLoginState() {
		loginInfo = (LoginInfo) PrefsManager.getObject("LOGININFO_OBJ",
				this);
		if (loginInfo.getStateP() != 1 && loginInfo.getStateP() != 2
				&& loginInfo.getStateP() != 3 && loginInfo.getStateP() != 4) {
			ToastUtils.showToast(this, "您尚未认证，请先认证！");
			return false;
		}
		else if (loginInfo.getIsOnline() != 1) {
			ToastUtils.showToast(this, "您尚未上班，请先上班！");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Hides all four action layouts at once, leaving no action available on the screen.
	 */
	final void hideStatusLayouts() {
		this.workLayout.setVisibility(View.GONE);
		this.dispatchLayout.setVisibility(View.GONE);
		this.finishLayout.setVisibility(View.GONE);
		this.confirmLayout.setVisibility(View.GONE);
	}

	private void requestStatus() {
		AccountApi.validateSession(loginInfo, statusHandler);
	}
}
