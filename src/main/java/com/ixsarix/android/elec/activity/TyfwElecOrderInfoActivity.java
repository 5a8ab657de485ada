/*
 * Shows one electrical work order: its details, the sections its status allows, attached photos
 * and a map. onCreate reads the order identifiers from the launching Intent, loads the saved login
 * info, binds views and listeners, shows a loading dialog and starts ElecOrderLoadThread.
 * fetchOrderInfo stores the order, remark and result code in fields that fillOrderInfo later
 * copies into the views; payInfo and appraise feed fillAppraiseInfo in the same way. The helper
 * handler and listener classes all receive this activity and work through these shared fields.
 * Accepting goes through session validation first, while declining sends operation 4 directly.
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
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class TyfwElecOrderInfoActivity extends BaseActivity implements
        View.OnClickListener {

	/**
	 * Bound in bindViews; startLocation and the lifecycle methods use it, so any of those called
	 * before bindViews would throw.
	 */
	MapView mapView;
	BaiduMap baiduMap;
	/**
	 * Stays null until startLocation runs, which is why onDestroy null-checks it.
	 */
	LocationClient locationClient;
	private ElecOrderLocationListener locationListener;
	private BitmapDescriptor ownMarkerIcon;// 自己图标
	BitmapDescriptor orderMarkerIcon;
	/**
	 * Starts at -10001 and is replaced by fetchOrderInfo with the parsed server result, -10 on a
	 * connection failure or 500 on any other failure.
	 */
	int resultCode = -10001;
	String resultRemark;
	
	String remark;
	OrderInfo orderInfo;
	/**
	 * Starts at -10001; onCreate sets it to 1 straight away unless orderStatus is "6" or "7", in
	 * which case a detail request is sent instead.
	 */
	int payResult = -10001;
	private LinearLayout layoutBack;
	private TextView tvTitle;
	Handler uiHandler;
	private LoginInfo loginInfo;
	private String userId;
	private String orderDetailId;
	private String orderId;
	private String orderNo;
	private String productType;
	private String distance;
	private String rate;
	int orderType;
	String position;
	private String fromType;
	private String orderStatus;
	private String userState;
	private String orderProductNo;
	private TextView tvOrderNo;// 订单号
	private TextView tvOrderName;// 名称
	private TextView tvAddress;// 地址
	private TextView tvCost;// 费用
	private ImageView statusIndicator;// 状态指示
	private TextView tvContactUser;// 联系人电话
	private TextView tvReleaseDate;// 发布时间
	private TextView tvTaskContent;// 订单内容
	private TextView tvContactUserName;// 联系人名称
	private TextView tvContactTel;// 处理内容
	private ImageView imagePhoto1;// 附件1
	private ImageView imagePhoto2;// 附件2
	private ImageView imagePhoto3;// 附件3
	private ImageView btnCall;// 拨打电话
	private RatingBar ratingEfficiency;// 评价-服务效率
	private RatingBar ratingAttitude;// 评价-服务态度
	private RatingBar ratingTotal;// 评价-综合
	private RatingBar ratingTech;// 评价-专业技术
	private RatingBar ratingQuality;// 评价-工作质量
	private TextView tvAppraiseDate;
	private LinearLayout layoutServiceProgress;// 服务进度
	private LinearLayout layoutEvaluation;// 评价
	private LinearLayout layoutPayment;// 付款
	/**
	 * Read by fillAppraiseInfo; nothing in this class assigns it, so it stays null unless another
	 * class sets it.
	 */
	PayInfo payInfo;
	Appraise appraise;
	private Button btnAccept;
	private Button btnDecline;
	private TextView tvAccountCost;// 付款金额
	private TextView tvPayDate;// 付款日期
	private LinearLayout layoutAcceptance;// 验收
	/**
	 * Taken from the Intent extra "cost", not from orderInfo, and shown with styled spans in
	 * fillOrderInfo.
	 */
	private String cost;
	ProgressDialog loadingDialog;
	private com.ixsarix.android.elec.common.ToastUtils messageHelper;
	private String currentImageUrl;

	/**
	 * One handler serves both grab and assign requests; requestOrderAction stores the operation
	 * code as its tag before each request.
	 */
	private final TextHttpResponseHandler actionHandler;

	private final TextHttpResponseHandler validateHandler;
	int operationResult;

	/**
	 * Marker icons and handlers are created at construction, before onCreate, and each handler
	 * keeps a reference to this activity.
	 */
	public TyfwElecOrderInfoActivity() {
		locationListener = new ElecOrderLocationListener(this);
		ownMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
		orderMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
		resultCode = -10001;
		payResult = -10001;
		uiHandler = new ElecOrderMessageHandler(this);
		actionHandler = new ElecOrderGrabHandler(this);
		validateHandler = new ElecOrderOperateHandler(this);
	}

	/**
	 * Sends an asynchronous payOrderEstimate request for orderId; the reply goes to a new
	 * ElecOrderDetailHandler rather than back to this method.
	 */
	private void loadOrderDetail() {
		OrderApi.payOrderEstimate(loginInfo, userId, orderId, new ElecOrderDetailHandler(this));
	}
	
	/**
	 * Shows an indeterminate loading dialog and keeps it in loadingDialog, replacing any earlier
	 * reference, then sends the grab or assign request for the given operation.
	 */
	final void startOrderRequest(int operation) {
		loadingDialog = ProgressDialog.show(this, "", super.getResources().getString(R.string.loading), true);
		requestOrderAction(operation);
	}
	
	/**
	 * queryElecOrderInfoAlt returns its map directly, so the request runs on the calling thread.
	 * "result" is parsed as an int: "1" gives resultCode 1, while a missing or non-numeric value
	 * makes parseInt throw, and the generic catch then sets 500. A null map or a wrong value type
	 * falls into the same catch.
	 */
	final void fetchOrderInfo() {
		Map<String,Object> outputData;
		try {
			outputData = OrderApi.queryElecOrderInfoAlt(loginInfo, userId, orderProductNo, orderNo);
			orderInfo = (OrderInfo) outputData.get("order");
			resultRemark = (String)outputData.get("remark");
			resultCode = Integer.parseInt((String) outputData.get("result"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			resultRemark = getResources().getString(R.string.network_error);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			resultRemark = getResources().getString(R.string.service_temp_unavailable);
			e.printStackTrace();
		}
	}

	/**
	 * Must run after setContentView. tvContactUser is bound to tv_contact_tel and tvContactTel to
	 * tv_receive_notes, and fillOrderInfo writes to them under those bindings.
	 */
	private void bindViews() {
		tvContactUser = (TextView) findViewById(R.id.tv_contact_tel);
		layoutBack = (LinearLayout) findViewById(R.id.layout_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("订单详情");

		ratingEfficiency = (RatingBar) findViewById(R.id.rating_efficiency);
		ratingAttitude = (RatingBar) findViewById(R.id.rating_attitude);
		ratingTotal = (RatingBar) findViewById(R.id.rating_total);
		ratingTech = (RatingBar) findViewById(R.id.rating_tech);
		ratingQuality = (RatingBar) findViewById(R.id.rating_quality);

		tvContactUserName = (TextView) findViewById(R.id.tv_user_name);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvCost = (TextView) findViewById(R.id.tv_cost);
		tvReleaseDate = (TextView) findViewById(R.id.tv_release_date);

		tvPayDate = (TextView) findViewById(R.id.tv_pay_date);
		tvOrderName = (TextView) findViewById(R.id.tv_order_name);
		tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
		tvAccountCost = (TextView) findViewById(R.id.tv_account_cost);
		tvTaskContent = (TextView) findViewById(R.id.tv_task_content);
		tvContactTel = (TextView) findViewById(R.id.tv_receive_notes);

		layoutServiceProgress = (LinearLayout) findViewById(R.id.layout_service_progress);
		layoutEvaluation = (LinearLayout) findViewById(R.id.layout_evaluation);
		layoutPayment = (LinearLayout) findViewById(R.id.layout_payment);
		layoutAcceptance = (LinearLayout) findViewById(R.id.layout_acceptance);

		statusIndicator = (ImageView) findViewById(R.id.image_status);
		btnCall = (ImageView) findViewById(R.id.btn_phone);
		btnAccept = (Button) findViewById(R.id.btn_accept);
		btnDecline = (Button) findViewById(R.id.btn_decline);
		imagePhoto1 = (ImageView) findViewById(R.id.image_photo1);
		imagePhoto2 = (ImageView) findViewById(R.id.image_photo2);
		imagePhoto3 = (ImageView) findViewById(R.id.image_photo3);
		tvAppraiseDate = (TextView) findViewById(R.id.tv_appraise_date);
		
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
	}
	
	/**
	 * orderType 0 sends a grab request with no operation; any other type sends an assign request
	 * with the operation as a string. Declining, for example, passes 4 and sends "4".
	 */
	private void requestOrderAction(int operation) {
		actionHandler.setTag(operation);
		if(orderType == 0) {
			OrderApi.grabOrder(loginInfo, orderId, orderDetailId, userId, actionHandler);
		} else {
			OrderApi.assignOrder(loginInfo, orderId, orderDetailId, userId, String.valueOf(operation), actionHandler);
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		userId = intent.getStringExtra("userId");
		orderId = intent.getStringExtra("orderId");
		orderDetailId = intent.getStringExtra("orderDetailId");
		orderNo = intent.getStringExtra("orderNo");
		productType = intent.getStringExtra("productType");
		// A missing or non-numeric "orderType" extra makes parseInt throw here, so onCreate fails.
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
	
	/**
	 * index is 1-based, coming from the three photo views. With two paths, index 3 fails the size
	 * check and nothing opens; index 2 opens path 1.
	 */
	private void openImagePreview(int index) {
		if (orderInfo == null || orderInfo.getFilePathList() == null) {
			return;
		}
		List<String> filePathList = orderInfo.getFilePathList();
		if (index <= filePathList.size()) {
			currentImageUrl = filePathList.get(index - 1);
			Intent photoIntent = new Intent(this, ImageShowerActivity.class);
			photoIntent.putExtra("ImageUrl", currentImageUrl);
			startActivity(photoIntent);
		}
	}
	
	/**
	 * Hides the zoom controls, zooms to level 14 and turns on the my-location layer. It then
	 * starts a LocationClient with GPS, bd09ll coordinates and full address info, and each fix
	 * goes to locationListener.
	 */
	final void startLocation() {
		mapView.showZoomControls(false);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14f);
		baiduMap.setMapStatus(mapStatusUpdate);
		baiduMap.setMyLocationEnabled(true);
		
		locationClient = new LocationClient(this); 
		locationClient.registerLocationListener(locationListener); 
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); 
		option.setCoorType("bd09ll"); 
		option.setAddrType("all"); 
		locationClient.setLocOption(option); 
		locationClient.start(); 
	}
	
	private void refreshDetail() {
		loadOrderDetail();
	}
	
	/**
	 * The pay date is gated on account cost, like the amount, so a date with no cost is not shown.
	 * Each rating string is parsed as a float, so "4.5" shows 4.5 stars, and a non-numeric value
	 * throws NumberFormatException.
	 */
	final void fillAppraiseInfo() {
		if (payInfo != null
				&& !com.ixsarix.android.elec.common.StringUtils.isEmpty(payInfo.getAccountCost())) {
			tvAccountCost.setText(payInfo.getAccountCost() + "元");
		}
		if (payInfo != null
				&& !com.ixsarix.android.elec.common.StringUtils.isEmpty(payInfo.getAccountCost())) {
			tvPayDate.setText(payInfo.getPayDate());
		}

		if (appraise != null) {
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(appraise.getAppraiseDate())) {
				tvAppraiseDate.setText(appraise.getAppraiseDate());
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(appraise.getAttitude())) {
				ratingAttitude.setRating(Float.parseFloat(appraise.getAttitude()));
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(appraise.getEfficiency())) {
				ratingEfficiency.setRating(Float.parseFloat(appraise.getEfficiency()));
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(appraise.getQuality())) {
				ratingQuality.setRating(Float.parseFloat(appraise.getQuality()));
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(appraise.getTec())) {
				ratingTech.setRating(Float.parseFloat(appraise.getTec()));
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(appraise.getTotal())) {
				ratingTotal.setRating(Float.parseFloat(appraise.getTotal()));
			}

		}
	}
	
	/**
	 * Does nothing when orderInfo is null. Each text view is updated only when its value is
	 * non-empty, so otherwise the layout text stays.
	 */
	final void fillOrderInfo() {
		if (orderInfo != null) {
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getOrderNo())) {
				tvOrderNo.setText(orderInfo.getOrderNo());
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getOrderName())) {
				tvOrderName.setText(orderInfo.getOrderName());
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getContactTel())) {
				tvContactUser.setText(orderInfo.getContactTel());
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getReleaseDate())) {
				tvReleaseDate.setText(orderInfo.getReleaseDate());
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getContactUser())) {
				tvContactUserName.setText(orderInfo.getContactUser());
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getAdress())) {
				tvAddress.setText(orderInfo.getAdress());
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getTaskContent())) {
				tvTaskContent.setText(orderInfo.getTaskContent());
			}
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getDealContent())) {
				tvContactTel.setText(orderInfo.getDealContent());
			}
			// For cost "120" the text is "120元": the number style covers characters 0 to 3 and the
			// unit style covers 3 to 4.
			if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(cost)) {
				String costString = cost + "元";
				SpannableString msp = new SpannableString(costString);
				msp.setSpan(new TextAppearanceSpan(this,
						R.style.TextAppearance_CostNumber), 0, cost.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				msp.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_CostUnit), cost
						.length(), costString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tvCost.setText(msp, TextView.BufferType.SPANNABLE);
			}

			// 设置状态
			if (orderType == 0) {
				statusIndicator.setBackgroundColor(Color.parseColor("#e9709a"));
			} else {
				statusIndicator.setBackgroundColor(Color.parseColor("#6db0f5"));
			}

			// Type 0 is a grab order with only the grab button; other types show accept and
			// decline.
			if (orderType == 0) {
				btnAccept.setText("抢单");
				btnDecline.setVisibility(View.GONE);
			} else {
				btnAccept.setText("接单");
				btnDecline.setVisibility(View.VISIBLE);
			}

			// When fromType is "2", acceptance is hidden for any status other than "0". The status
			// branches below also hide it for every listed status except "0".
			if ("2".equals(fromType)) {
				if (!"0".equals(orderStatus)) {
					layoutAcceptance.setVisibility(View.GONE);
				}
			}
			// 根据订单状态显示对应区域
			if ("0".equals(orderStatus)) {
				// Status "0" keeps only acceptance. "1", "2" and "4" hide all four sections. "3"
				// shows progress. "7" shows progress, payment and evaluation. "6" shows progress
				// and evaluation. Any other status leaves the layout's visibility unchanged.
				layoutServiceProgress.setVisibility(View.GONE);
				layoutPayment.setVisibility(View.GONE);
				layoutEvaluation.setVisibility(View.GONE);
			} else if ("1".equals(orderStatus) || "2".equals(orderStatus) || "4".equals(orderStatus)) {
				layoutAcceptance.setVisibility(View.GONE);
				layoutServiceProgress.setVisibility(View.GONE);
				layoutPayment.setVisibility(View.GONE);
				layoutEvaluation.setVisibility(View.GONE);
			} else if ("3".equals(orderStatus)) {
				layoutServiceProgress.setVisibility(View.VISIBLE);
				layoutPayment.setVisibility(View.GONE);
				layoutAcceptance.setVisibility(View.GONE);
				layoutEvaluation.setVisibility(View.GONE);
			} else if ("7".equals(orderStatus)) {
				layoutServiceProgress.setVisibility(View.VISIBLE);
				layoutPayment.setVisibility(View.VISIBLE);
				layoutAcceptance.setVisibility(View.GONE);
				layoutEvaluation.setVisibility(View.VISIBLE);
			} else if ("5".equals(orderStatus)) {
				// For status "5", progress is shown only when the order has deal content.
				if (com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getDealContent())) {
					layoutAcceptance.setVisibility(View.GONE);
					layoutServiceProgress.setVisibility(View.GONE);
					layoutPayment.setVisibility(View.GONE);
					layoutEvaluation.setVisibility(View.GONE);
				} else {
					layoutAcceptance.setVisibility(View.GONE);
					layoutServiceProgress.setVisibility(View.VISIBLE);
					layoutPayment.setVisibility(View.GONE);
					layoutEvaluation.setVisibility(View.GONE);
				}
			} else if ("6".equals(orderStatus)) {
				layoutServiceProgress.setVisibility(View.VISIBLE);
				layoutPayment.setVisibility(View.GONE);
				layoutEvaluation.setVisibility(View.VISIBLE);
				layoutAcceptance.setVisibility(View.GONE);
			}
			// Runs only when orderInfo is non-null, since it sits inside the same check.
			loadOrderImages();
		}
	}
	
	/**
	 * Loads one, two or three photos into the matching views and hides the unused ones. Both
	 * placeholder arguments are ic_empty. An empty or null list leaves all three views as they
	 * are, and so does a list longer than three, because no branch matches it.
	 */
	private void loadOrderImages() {
		if (orderInfo != null && orderInfo.getFilePathList() != null
				&& orderInfo.getFilePathList().size() > 0) {
			List<String> filePathList = orderInfo.getFilePathList();
			if (filePathList.size() == 3) {
				com.ixsarix.android.elec.common.ImageLoader.loadImage(filePathList.get(0), imagePhoto1, R.drawable.ic_empty,
						R.drawable.ic_empty);
				com.ixsarix.android.elec.common.ImageLoader.loadImage(filePathList.get(1), imagePhoto2, R.drawable.ic_empty,
						R.drawable.ic_empty);
				com.ixsarix.android.elec.common.ImageLoader.loadImage(filePathList.get(2), imagePhoto3, R.drawable.ic_empty,
						R.drawable.ic_empty);
			} else if (filePathList.size() == 2) {
				com.ixsarix.android.elec.common.ImageLoader.loadImage(filePathList.get(0), imagePhoto1, R.drawable.ic_empty,
						R.drawable.ic_empty);
				com.ixsarix.android.elec.common.ImageLoader.loadImage(filePathList.get(1), imagePhoto2, R.drawable.ic_empty,
						R.drawable.ic_empty);
				imagePhoto3.setVisibility(View.GONE);
			} else if (filePathList.size() == 1) {
				com.ixsarix.android.elec.common.ImageLoader.loadImage(filePathList.get(0), imagePhoto1, R.drawable.ic_empty,
						R.drawable.ic_empty);
				imagePhoto2.setVisibility(View.GONE);
				imagePhoto3.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * All seven views share this activity as listener, so onClick dispatches by view id.
	 */
	private void bindClickListeners() {
		layoutBack.setOnClickListener(this);
		btnCall.setOnClickListener(this);
		btnAccept.setOnClickListener(this);
		btnDecline.setOnClickListener(this);
		imagePhoto1.setOnClickListener(this);
		imagePhoto2.setOnClickListener(this);
		imagePhoto3.setOnClickListener(this);
	}
	
	/**
	 * Reloads login info from preferences and overwrites the field. stateP must be 1 to 4 and
	 * isOnline must be 1. For example, stateP 2 with isOnline 0 shows the "not on duty" toast and
	 * returns false, while stateP 0 shows the "not certified" toast.
	 */
	final boolean checkLoginState() {
		loginInfo = (LoginInfo) com.ixsarix.android.elec.common.PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		boolean valid = true;
		if (loginInfo.getStateP() == 1 || loginInfo.getStateP() == 2
				|| loginInfo.getStateP() == 3 || loginInfo.getStateP() == 4) {
			if (loginInfo.getIsOnline() != 1) {
				valid = false;
				com.ixsarix.android.elec.common.ToastUtils.showToast(this, "您尚未上班，请先上班！");
			}
			
		} else {
			valid = false;
			com.ixsarix.android.elec.common.ToastUtils.showToast(this, "您尚未认证，请先认证！");
		}
		return valid;
	}

	/**
	 * Hides the progress, acceptance, evaluation and payment sections together.
	 */
	final void hideActionLayouts() {
		layoutServiceProgress.setVisibility(View.GONE);
		layoutAcceptance.setVisibility(View.GONE);
		layoutEvaluation.setVisibility(View.GONE);
		layoutPayment.setVisibility(View.GONE);
	}
	
	/**
	 * Sends a session validation request through AccountApi; the reply goes to validateHandler, an
	 * ElecOrderOperateHandler.
	 */
	private void requestPayInfo() {
		AccountApi.validateSession(loginInfo, validateHandler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, and bindViews has to
		// come after setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tyfw_elec_order_info);

		messageHelper = com.ixsarix.android.elec.common.ToastUtils.getInstance();
		com.ixsarix.android.elec.common.ActivityHelper.addActivity(this);

		loginInfo = (LoginInfo) com.ixsarix.android.elec.common.PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		readIntentExtras();
		bindViews();
		bindClickListeners();

		// The dialog is shown before either branch, so it covers both the detail request and the
		// load thread.
		loadingDialog = ProgressDialog.show(this, "",
				super.getResources().getString(R.string.loading), true);
		if ("6".equals(orderStatus) || "7".equals(orderStatus)) {
			refreshDetail();
		} else {
			payResult = 1;
		}
		// 启动加载信息线程
		new ElecOrderLoadThread(this).start();
	}

	/**
	 * The photo views map to preview indexes 1 to 3. The phone button uses ACTION_CALL only when a
	 * contact number exists. Accept shows the loading dialog and validates the session. Decline
	 * sends operation 4 straight away.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:
			onBackPressed();
			break;
		case R.id.image_photo1: {
			openImagePreview(1);
			break;
		}
		case R.id.image_photo2: {
			openImagePreview(2);
			break;
		}
		case R.id.image_photo3: {
			openImagePreview(3);
			break;
		}
		case R.id.btn_phone:// 拨打电话
			if (orderInfo != null) {
				if (!com.ixsarix.android.elec.common.StringUtils.isEmpty(orderInfo.getContactTel())) {
					Intent phoneIntent = new Intent(
							Intent.ACTION_CALL,
							Uri.parse("tel:"
									+ orderInfo.getContactTel()));
					startActivity(phoneIntent);
				}
			}
			break;
		case R.id.btn_accept: {
			loadingDialog = ProgressDialog.show(this, "",
					super.getResources().getString(R.string.loading), true);
			requestPayInfo();
			break;
		}
		case R.id.btn_decline: {
			startOrderRequest(4);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		// MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
		mapView.onResume();
		super.onResume();
	}

	/**
	 * Unregisters and stops location only if startLocation created the client, then destroys the
	 * map before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		mapView.onDestroy();
		super.onDestroy();
	}
}
