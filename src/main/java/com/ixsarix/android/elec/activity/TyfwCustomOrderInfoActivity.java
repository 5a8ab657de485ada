/*
 * Shows the details of one general-service order together with the payment and rating results
 * attached to it. onCreate reads the project number, order number and order id from the starting
 * intent, shows a progress dialog and starts a background thread running
 * TyfwCustomOrderInfoLoadTask. loadOrderInfo makes a synchronous request through ServiceApi2 and
 * keeps the order and its elec list when rs is 1. loadEstimateInfo requests payment and rating
 * data asynchronously, and showPayInfo writes that data into the views and into the display flags
 * of elecInfo. startLocation sets up the Baidu map and location client, which onDestroy shuts
 * down.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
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
import com.ixsarix.android.elec.adapter.ElecInfoAdapter4;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.ServiceApi2;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ElecInfo;
import com.ixsarix.android.elec.domain.EstimateInfo;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 通用服务-单个订单详情
 * 
 */
@SuppressLint("NewApi")
public class TyfwCustomOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {
	TextView headerText;
	TextView accountCostText;
	TextView payDateText;
	TextView estimateDateText;
	RatingBar ratingOne;
	RatingBar ratingTwo;
	RatingBar ratingThree;
	RatingBar ratingFour;
	RatingBar ratingFive;
	ImageView imageFirst;
	ImageView imageSecond;
	ImageView imageThird;
	private ImageView callButton;

	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;
	private BitmapDescriptor locationIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.location);
	BitmapDescriptor markerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.elec_location);

	List<ElecInfo> elecInfoList;
	ElecInfo elecInfo;
	ElecInfoAdapter4 elecAdapter;

	EstimatePayInfo payInfo;
	ProgressDialog progressDialog;

	/**
	 * Kept in a field so that onDestroy unregisters the same listener instance that startLocation
	 * registered.
	 */
	private CustomOrderLocationListener locationListener = new CustomOrderLocationListener(this);
	private LoginInfo loginInfo;
	private TextView titleText;

	private LinearLayout backButton;
	private String projectNo;
	String projectId;
	private String orderNo;
	String message;
	/**
	 * rs from the server, -10 when the host can't be reached, or 500 for any other exception. It
	 * starts at 1.
	 */
	int resultCode = 1;
	OrderInfoCustom orderInfo; // 作业详情
	TextView infoLabel; // 看评价

	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView addressText;
	TextView priceText;
	TextView statusText;
	HeighListView listView;
	private String orderId;

	Handler handler = new TyfwCustomOrderInfoMessageHandler(this);

	private void initViews() {
		headerText = (TextView) this.findViewById(R.id.tv_header_right);
		titleText = (TextView) this.findViewById(R.id.tv_header_title);
		backButton = (LinearLayout) this.findViewById(R.id.ll_back);

		nameText = (TextView) this.findViewById(R.id.tv_taskname);
		timeText = (TextView) this.findViewById(R.id.tv_time);
		contentText = (TextView) this.findViewById(R.id.tv_content);
		addressText = (TextView) this.findViewById(R.id.tv_address);
		priceText = (TextView) this.findViewById(R.id.et_cost);
		statusText = (TextView) this.findViewById(R.id.tv_status);
		listView = (HeighListView) this.findViewById(R.id.lv_elec);
		infoLabel = (TextView) this.findViewById(R.id.tv_info_label);
		callButton = (ImageView) this.findViewById(R.id.ib_call);

		mapView = (MapView) findViewById(R.id.mv_location);
		baiduMap = mapView.getMap();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
	}

	private void initData() {
		titleText.setText("订单详情");
		// projectNo and orderNo select the order in loadOrderInfo, and orderId is sent together
		// with projectId by loadEstimateInfo. Each one is null if the starting intent lacks it.
		projectNo = getIntent().getStringExtra("projectNo");
		orderNo = getIntent().getStringExtra("orderNo");
		orderId = getIntent().getStringExtra("orderId");
	}

	final void loadOrderInfo() {
		try {
			Map<String, Object> rs = ServiceApi2.requestOrderInfo(loginInfo,
					projectNo, orderNo);
			resultCode = (Integer) rs.get("rs");
			message = (String) rs.get("msg");
			// orderInfo and elecInfoList change only on success, so after a failure they keep
			// their earlier values, which are null on the first load. A reply without rs throws on
			// unboxing and ends as 500.
			if (resultCode == 1) {
				orderInfo = (OrderInfoCustom) rs.get("orderInfoCustom");
				elecInfoList = (List<ElecInfo>) rs.get("elecInfoList");
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	final void loadEstimateInfo() {
		// Returns at once. The reply is handled by TyfwCustomOrderInfoLoadHandler, which holds
		// this activity.
		AccountApi.payEstimate(loginInfo, projectId, orderId,
				new TyfwCustomOrderInfoLoadHandler(this));
	}

	/**
	 * Expects elecInfo, elecAdapter and the pay, estimate and rating views to be assigned before
	 * it runs. The result flag is always set, pay info only when payInfo exists, and estimate info
	 * only when payInfo has an estimate list.
	 */
	final void showPayInfo() {
		elecInfo.setShowResult(true);
		if (payInfo != null) {
			if (payInfo.getPayDate() != null) {
				payDateText.setText(DateUtils.formatDate(payInfo.getPayDate(),
						"yyyy-MM-dd HH:mm"));
			}
			accountCostText.setText(payInfo.getAccountCost());
			if (payInfo.getEstimateInfoList() != null) {
				if (payInfo.getEstimateDate() != null) {
					estimateDateText.setText(DateUtils.formatDate(
							payInfo.getEstimateDate(), "yyyy-MM-dd HH:mm"));
				}
				// Each estimate code fills one rating bar: zp, td, jn, zl and xl map to bars one
				// to five, and other codes are ignored. intValue truncates, so a value of 4.5
				// shows as 4 stars. A repeated code overwrites the earlier rating.
				for (int i = 0, size = payInfo.getEstimateInfoList().size(); i < size; i++) {
					if (((EstimateInfo) payInfo.getEstimateInfoList().get(i)).getCode()
							.equals("zp")) {
						ratingOne.setRating(((EstimateInfo) payInfo.getEstimateInfoList()
								.get(i)).getValue().intValue());
					} else if (((EstimateInfo) payInfo.getEstimateInfoList().get(i)).getCode()
							.equals("td")) {
						ratingTwo.setRating(((EstimateInfo) payInfo.getEstimateInfoList()
								.get(i)).getValue().intValue());
					} else if (((EstimateInfo) payInfo.getEstimateInfoList().get(i)).getCode()
							.equals("jn")) {
						ratingThree.setRating(((EstimateInfo) payInfo.getEstimateInfoList()
								.get(i)).getValue().intValue());
					} else if (((EstimateInfo) payInfo.getEstimateInfoList().get(i)).getCode()
							.equals("zl")) {
						ratingFour.setRating(((EstimateInfo) payInfo.getEstimateInfoList()
								.get(i)).getValue().intValue());
					} else if (((EstimateInfo) payInfo.getEstimateInfoList().get(i)).getCode()
							.equals("xl")) {
						ratingFive.setRating(((EstimateInfo) payInfo.getEstimateInfoList()
								.get(i)).getValue().intValue());
					}
				}
				elecInfo.setShowEstimateInfo(true);
			}
			elecInfo.setShowPayInfo(true);
		}
		// Called even when payInfo is null, so the list redraws with the result flag set.
		elecAdapter.notifyDataSetChanged();
	}

	final void startLocation() {
		mapView.showZoomControls(false);
		// Zoom level 14 is applied before the my-location layer is switched on.
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(mapStatusUpdate);
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// bd09ll asks for Baidu latitude/longitude coordinates, and address type all asks for
		// address details with each fix. Fixes are delivered to locationListener.
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_back:
			onBackPressed();
			break;
		case R.id.ib_call:
			// ACTION_CALL dials directly and needs the CALL_PHONE permission. Nothing happens
			// before the order is loaded or when the publisher's mobile number is empty.
			if (orderInfo != null
					&& !StringUtils.isEmpty(orderInfo.getReleaseUserMobile())) {
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + orderInfo.getReleaseUserMobile()));
				startActivity(intent);
			}
			break;
		default: {
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityHelper.addActivity(this);
		setContentView(R.layout.activity_tyfw_custom_order_info);

		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		initViews();
		initData();
		bindListeners();
		// The dialog covers the screen while the worker thread loads. It is not dismissed within
		// this class.
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.wait), true);
		new Thread(new TyfwCustomOrderInfoLoadTask(this)).start();
	}

	@Override
	protected void onDestroy() {
		// locationClient exists only after startLocation has run. Unregistering and stopping
		// before super.onDestroy keeps fixes from reaching a destroyed activity.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}
}
