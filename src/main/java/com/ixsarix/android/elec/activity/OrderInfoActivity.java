/*
 * Shows one order's details to a worker, and makes the order calls the screen starts. onCreate
 * reads the order fields from the launching Intent, binds the views and click listeners, and shows
 * a progress dialog. It then asks for pay and appraisal data only when the status is "6" or "7",
 * and always calls OrderApi.receiveTaskWithKey. The response handlers are built with this
 * activity. The package-visible fields orderInfo, payInfo and appraise are what showOrderDetail
 * and showAppraise turn into text, ratings and section visibility. The map view and location
 * client follow the activity lifecycle.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout layoutBack;
	private TextView tvTitle;
	private String userId;
	private String orderId;
	private String orderDetailId;
	private String orderNo;
	private String productType;

    /**
     * Parsed from the "orderType" extra; 0 selects the grab path (button "抢单", OrderApi.grabOrder)
     * and any other value the assign path (button "接单", OrderApi.assignOrder).
     */
    int orderType;
    String fromType;
    String position;



    private String rate;
	private String distance;
	private String orderStatus;
	private String orderProductNo;
	private String userState;


    private LinearLayout layoutReceiveBar;
    private LinearLayout layoutDealInfo;
    private LinearLayout layoutProgress;
    private LinearLayout layoutAppraiseInfo;


	OrderInfo orderInfo;

	PayInfo payInfo;
	Appraise appraise;

	private LoginInfo loginInfo;
    String resultMessage;
    String remark;

    private RatingBar rbTotal;
    private RatingBar rbAttitude;
    private RatingBar rbEfficiency;
    private RatingBar rbTech;
    private RatingBar rbQuality;

    private TextView tvPayDate;
    private TextView tvAccountCost;

    LocationClient locationClient;

	MapView mapView;

    BaiduMap baiduMap;

	private OrderMapLocationListener locationListener = new OrderMapLocationListener(this);

    private ImageView ivPic1;
    private ImageView ivPic2;
    private ImageView ivPic3;

    private TextView tvContactTel;
    private ImageView ivCall;

    private ImageView ivMapMarker;

    private Button btnAccept;
    private Button btnCancel;

    private TextView tvOrderName;
    private TextView tvOrderNo;

    private TextView tvContactUser;
    private TextView tvAddress;
    private TextView tvReleaseDate;

    private TextView tvCost;
    private TextView tvTaskContent;

    private TextView tvDealContent;

    private TextView tvAppraiseDate;

    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo_me);
    BitmapDescriptor markerIconAlt = BitmapDescriptorFactory.fromResource(R.drawable.icon_location);

    /**
     * Both start at -10001 until a value is assigned; payResult is set to 1 in onCreate when the
     * status needs no pay lookup.
     */
    int resultCode = -10001;
    int payResult = -10001;
    private String orderCost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_order_info);

		ActivityHelper.setup(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);

		// The order matters: readIntent fills orderStatus and orderType before they are tested,
		// and initViews must run before bindClicks, which dereferences the views it finds.
		readIntent();
        initViews();
        bindClicks();


        progressDialog = ProgressDialog.show(OrderInfoActivity.this, "",
                getResources().getString(R.string.progress_load_data), true);


		// Only statuses "6" and "7" show pay and appraisal sections in showOrderDetail, so only
		// they trigger the payOrderEstimate request; for every other status payResult is marked as
		// 1 right away.
		if ("6".equals(orderStatus) || "7".equals(orderStatus)) {
            loadData();
        }
        else {
            payResult = 1;
        }
        // Runs for every status, after the optional pay request has been sent, so two requests may
        // be in flight at once under the same progress dialog.
        acceptOrder();

    }

    ProgressDialog progressDialog;



    /**
     * Renders orderInfo into the views and decides which sections are visible from orderStatus; it
     * does nothing while orderInfo is still null. Empty fields leave the layout's existing text in
     * place.
     */
    final void showOrderDetail() {
        if(orderInfo == null)
            return;

        // The order number comes from the Intent, not from orderInfo.
        tvOrderNo.setText(orderNo);

        if (!StringUtils.isEmpty(orderInfo.getOrderName())) {
            tvOrderName.setText(orderInfo.getOrderName());
        }

        if (!StringUtils.isEmpty(orderInfo.getContactTel())) {
            tvContactTel.setText(orderInfo.getContactTel());
        }



        if(!StringUtils.isEmpty(orderInfo.getReleaseDate())) {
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


        // The cost is taken from the Intent's "cost" extra. The number and the "元" suffix get
        // separate styles: for "120" the text is "120元", MoneyText1 covers 0..3 and MoneyText2
        // covers 3..4.
        if(!StringUtils.isEmpty(orderCost)) {

            String cost = orderCost + "元";
            SpannableString spanString = new SpannableString(cost);
            TextAppearanceSpan span = new TextAppearanceSpan(this, R.style.MoneyText1);
            spanString.setSpan(span, 0, orderCost.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            span = new TextAppearanceSpan(this, R.style.MoneyText2);
            spanString.setSpan(span, orderCost.length(), cost.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvCost.setText(spanString, TextView.BufferType.SPANNABLE);
        }


        // The cancel button is hidden on both branches, so only the accept button is offered here.
        if(orderType == 0) {
            btnAccept.setText("抢单");
            btnCancel.setVisibility(View.GONE);
        }
        else {
            btnAccept.setText("接单");
            btnCancel.setVisibility(View.GONE);
        }

        // Orders opened with fromType "2" lose the receive bar for any status other than "0"; the
        // status branches below can hide it as well.
        if("2".equals(fromType) && !"0".equals(orderStatus)) {
            layoutReceiveBar.setVisibility(View.GONE);
        }

        // Status map: "0" keeps only the receive bar; "1", "2" and "4" hide all four sections; "3"
        // shows deal info; "5" shows deal info only when the deal content is non-empty; "6" shows
        // deal info and appraisal; "7" adds the progress bar. Any other status leaves the layout
        // as it is, apart from the fromType rule above.
        if("0".equals(orderStatus)) {

            layoutDealInfo.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.GONE);
            layoutAppraiseInfo.setVisibility(View.GONE);

        }
        else if("1".equals(orderStatus) || "2".equals(orderStatus) || "4".equals(orderStatus)) {

            layoutReceiveBar.setVisibility(View.GONE);
            layoutDealInfo.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.GONE);
            layoutAppraiseInfo.setVisibility(View.GONE);
        }
        else if("3".equals(orderStatus)) {

            layoutDealInfo.setVisibility(View.VISIBLE);
            layoutProgress.setVisibility(View.GONE);
            layoutReceiveBar.setVisibility(View.GONE);

            layoutAppraiseInfo.setVisibility(View.GONE);
        }
        else if("7".equals(orderStatus)) {

            layoutDealInfo.setVisibility(View.VISIBLE);
            layoutProgress.setVisibility(View.VISIBLE);
            layoutReceiveBar.setVisibility(View.GONE);

            layoutAppraiseInfo.setVisibility(View.VISIBLE);

        }
        else if("5".equals(orderStatus)) {

            if(StringUtils.isEmpty(orderInfo.getDealContent())) {

                layoutReceiveBar.setVisibility(View.GONE);
                layoutDealInfo.setVisibility(View.GONE);

                layoutProgress.setVisibility(View.GONE);
                layoutAppraiseInfo.setVisibility(View.GONE);
            }
            else {

                layoutReceiveBar.setVisibility(View.GONE);
                layoutDealInfo.setVisibility(View.VISIBLE);

                layoutProgress.setVisibility(View.GONE);
                layoutAppraiseInfo.setVisibility(View.GONE);

            }

        }
        else if("6".equals(orderStatus)) {

            layoutDealInfo.setVisibility(View.VISIBLE);
            layoutProgress.setVisibility(View.GONE);

            layoutAppraiseInfo.setVisibility(View.VISIBLE);
            layoutReceiveBar.setVisibility(View.GONE);

        }

        loadPictures();

    }

    /**
     * Fills the pay and appraisal views from payInfo and appraise, either of which may be null.
     * Each rating is parsed with Float.parseFloat, so a non-numeric score string throws
     * NumberFormatException.
     */
    final void showAppraise() {
        if(payInfo != null && !StringUtils.isEmpty(payInfo.getAccountCost()))
            tvAccountCost.setText(payInfo.getAccountCost() + "元");

        // The pay date is guarded by the same account-cost check, so it is written only when a
        // cost is present.
        if(payInfo != null && !StringUtils.isEmpty(payInfo.getAccountCost()))
            tvPayDate.setText(payInfo.getPayDate());

        if(appraise != null) {

            if(!StringUtils.isEmpty(appraise.getAppraiseDate()))
                tvAppraiseDate.setText(appraise.getAppraiseDate());

            if(!StringUtils.isEmpty(appraise.getAttitude()))
                rbAttitude.setRating(Float.parseFloat(appraise.getAttitude()));

            if(!StringUtils.isEmpty(appraise.getEfficiency()))
                rbEfficiency.setRating(Float.parseFloat(appraise.getEfficiency()));

            if(!StringUtils.isEmpty(appraise.getQuality()))
                rbQuality.setRating(Float.parseFloat(appraise.getQuality()));

            if(!StringUtils.isEmpty(appraise.getTec()))
                rbTech.setRating(Float.parseFloat(appraise.getTec()));

            if(!StringUtils.isEmpty(appraise.getTotal()))
                rbTotal.setRating(Float.parseFloat(appraise.getTotal()));
        }
    }

    int lastResult;

    private void loadData() {

        loadOrderDetail();

    }

	/**
	 * Uses orderId, not orderNo; the result goes to a new OrderPayInfoHandler bound to this
	 * activity.
	 */
	private void loadOrderDetail() {
		OrderApi.payOrderEstimate(loginInfo, userId,
				orderId, new OrderPayInfoHandler(this));
	}


    /**
     * The names do not match the classes: this field, used by sendOperation for grab/assign, holds
     * an OrderGrabResponseHandler; orderAcceptHandler holds an OrderDetailResponseHandler;
     * orderCancelHandler holds an OrderOperationResponseHandler.
     */
    private final TextHttpResponseHandler orderDetailHandler = new OrderGrabResponseHandler(this);

    private final TextHttpResponseHandler orderAcceptHandler = new OrderDetailResponseHandler(this);

	private final TextHttpResponseHandler orderCancelHandler = new OrderOperationResponseHandler(this);


	private void acceptOrder() {
		OrderApi.receiveTaskWithKey(loginInfo, orderNo, userId, productType, orderAcceptHandler);
	}

	/**
	 * Despite its name this only calls AccountApi.validateSession; the accept button is what
	 * triggers it.
	 */
	private void cancelOrder() {
		AccountApi.validateSession(loginInfo, orderCancelHandler);
	}

	private Handler handler = new OrderInfoMessageHandler(this);

	private void initViews() {

        tvContactTel = (TextView) findViewById(R.id.order_contact_tel);

		layoutBack = (LinearLayout) findViewById(R.id.back_bar);
		tvTitle = (TextView) findViewById(R.id.title_text);
		tvTitle.setText("订单详情");

		rbEfficiency = (RatingBar) findViewById(R.id.order_score_efficiency);
		rbAttitude = (RatingBar) findViewById(R.id.order_score_attitude);
		rbTotal = (RatingBar) findViewById(R.id.order_score_total);
		rbTech = (RatingBar) findViewById(R.id.order_score_tech);
		rbQuality = (RatingBar) findViewById(R.id.order_score_quality);


        tvContactUser = (TextView) findViewById(R.id.order_contact_user);
        tvAddress = (TextView) findViewById(R.id.order_address);
        tvCost = (TextView) findViewById(R.id.order_cost);
        tvReleaseDate = (TextView) findViewById(R.id.order_release_date);
        tvPayDate = (TextView) findViewById(R.id.order_pay_date);
        tvOrderName = (TextView) findViewById(R.id.order_title);
        tvOrderNo = (TextView) findViewById(R.id.order_condition_code);

		tvAccountCost = (TextView) findViewById(R.id.order_account_cost);

        tvTaskContent = (TextView) findViewById(R.id.order_task_content);
        tvDealContent = (TextView) findViewById(R.id.order_deal_content);


		layoutDealInfo = (LinearLayout) findViewById(R.id.layout_deal_info);
		layoutAppraiseInfo = (LinearLayout) findViewById(R.id.layout_appraise_info);
		layoutProgress = (LinearLayout) findViewById(R.id.order_deal_progress_bar);

        layoutReceiveBar = (LinearLayout) findViewById(R.id.order_receive_bar);




		ivMapMarker = (ImageView) findViewById(R.id.order_map_marker);

        ivCall = (ImageView) findViewById(R.id.order_call);

		btnAccept = (Button) findViewById(R.id.order_btn_accept);
		btnCancel = (Button) findViewById(R.id.order_btn_cancel);


		ivPic1 = (ImageView) findViewById(R.id.order_pic1);
		ivPic2 = (ImageView) findViewById(R.id.order_pic2);
		ivPic3 = (ImageView) findViewById(R.id.order_pic3);

		tvAppraiseDate = (TextView) findViewById(R.id.order_appraise_date);

		mapView = (MapView) findViewById(R.id.order_map_view);


        // The BaiduMap is taken here, but the zoom level and location tracking are set up only
        // when initMap runs.
        baiduMap = mapView.getMap();

	}


	private void readIntent() {

		Intent intent = getIntent();

		userId = intent.getStringExtra("userId");
		orderId = intent.getStringExtra("orderId");
		orderDetailId = intent.getStringExtra("orderDetailId");

		orderNo = intent.getStringExtra("orderNo");
		productType = intent.getStringExtra("productType");

        // Integer.parseInt throws NumberFormatException when the "orderType" extra is missing or
        // not a number, so every caller must supply it.
        orderType = Integer.parseInt(intent.getStringExtra("orderType"));


		rate = intent.getStringExtra("rate");
		distance = intent.getStringExtra("distance");

		position = intent.getStringExtra("position");

        fromType = intent.getStringExtra("fromType");

		orderStatus = intent.getStringExtra("orderStatus");

		userState = intent.getStringExtra("userState");

		orderProductNo = intent.getStringExtra("orderProductNo");

        orderCost = intent.getStringExtra("cost");


	}

	/**
	 * Hides the zoom controls, zooms to level 14, and enables the my-location layer. It then
	 * starts a LocationClient with GPS on, bd09ll coordinates and full address info, feeding the
	 * field listener. onDestroy stops the client only if this method has run.
	 */
	final void initMap() {

        mapView.showZoomControls(false);

		baiduMap.setMapStatus(
				MapStatusUpdateFactory.zoomTo(14.0f));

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

	private void bindClicks() {


        layoutBack.setOnClickListener(this);
        ivCall.setOnClickListener(this);

        btnAccept.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        ivPic1.setOnClickListener(this);
        ivPic2.setOnClickListener(this);
        ivPic3.setOnClickListener(this);

	}

	/**
	 * Shows the progress dialog, then sends the grab or assign request; cancelReason travels both
	 * as the handler tag and, for assign, as a request parameter.
	 */
	final void submitOperation(int cancelReason) {

        progressDialog = ProgressDialog.show(OrderInfoActivity.this, "",
                getResources().getString(R.string.progress_load_data), true);

        sendOperation(cancelReason);

    }

    private void sendOperation(int cancelReason) {
        // The tag is set on the shared handler before the request, so the response can read which
        // reason was submitted.
        orderDetailHandler.setTag(cancelReason);

        if(orderType == 0)
            OrderApi.grabOrder(loginInfo, orderId, orderDetailId,
                    userId, orderDetailHandler);
        else
            OrderApi.assignOrder(loginInfo, orderId, orderDetailId,
                    userId, String.valueOf(cancelReason), orderDetailHandler);
    }

	@Override
	public void onClick(View v) {

		switch(v.getId()) {

            case R.id.back_bar:
                onBackPressed();
                break;

            case R.id.order_call:

                // Dials only when order data has loaded and a phone number exists; ACTION_CALL
                // places the call directly rather than opening the dialer.
                if(orderInfo != null && !StringUtils.isEmpty(orderInfo.getContactTel())) {

                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + orderInfo.getContactTel()));
                    startActivity(intent);

                }
                break;


            case R.id.order_btn_accept:

                // The accept button shows a progress dialog and then runs the session check in
                // cancelOrder, not an order request.
                progressDialog = ProgressDialog.show(OrderInfoActivity.this, "",
                        getResources().getString(R.string.progress_load_data), true);

                cancelOrder();

                break;

            case R.id.order_btn_cancel:
                // The fixed reason 4 is passed to submitOperation; with a non-zero orderType it is
                // sent to assignOrder as "4".
                submitOperation(4);
                break;

            case R.id.order_pic1:
                // imageUrl is a field set just before openImage reads it; it is null when order
                // data has not loaded, which makes openImage do nothing.
                imageUrl = orderInfo != null ? orderInfo.getPicPath1() : null;
                openImage();
                break;

            case R.id.order_pic2:
                imageUrl = orderInfo != null ? orderInfo.getPicPath2() : null;
                openImage();
                break;

            case R.id.order_pic3:
                imageUrl = orderInfo != null ? orderInfo.getPicPath3() : null;
                openImage();
                break;

            default: break;

		}

	}

    private String imageUrl;

    /**
     * Opens ImageShowerActivity with the URL in the "ImageUrl" extra, only when the URL is
     * non-empty.
     */
    private void openImage() {

        if(!StringUtils.isEmpty(imageUrl)) {
            Intent intent = new Intent(this, ImageShowerActivity.class);
            intent.putExtra("ImageUrl", imageUrl);
            startActivity(intent);
        }
    }

    /**
     * Loads each of the three pictures independently; a slot whose path is empty keeps its layout
     * image.
     */
    private void loadPictures() {
        if(orderInfo != null && !StringUtils.isEmpty(orderInfo.getPicPath1()))
            ImageLoader.display(orderInfo.getPicPath1(), ivPic1, R.drawable.ic_jobs_pics, R.drawable.ic_jobs_pics);

        if(orderInfo != null && !StringUtils.isEmpty(orderInfo.getPicPath2()))
            ImageLoader.display(orderInfo.getPicPath2(), ivPic2, R.drawable.ic_jobs_pics, R.drawable.ic_jobs_pics);


        if(orderInfo != null && !StringUtils.isEmpty(orderInfo.getPicPath3()))
            ImageLoader.display(orderInfo.getPicPath3(), ivPic3, R.drawable.ic_jobs_pics, R.drawable.ic_jobs_pics);

    }

	/**
	 * Reloads loginInfo from preferences so the current stored state is checked. It fails unless
	 * stateP is 1 to 4 and isOnline is 1, showing one toast for the first failing rule. With
	 * stateP 0 the result is the certification toast; with stateP 2 and isOnline 0 it is the
	 * off-duty toast.
	 */
	final boolean checkLoginState() {

		boolean result = true;

		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);

		if (loginInfo.getStateP() != 1
                && loginInfo.getStateP() != 2
                && loginInfo.getStateP() != 3
                && loginInfo.getStateP() != 4
                ) {

			ToastUtils
					.show(this,
							"您尚未认证，请先认证！");

            result = false;

		} else {

			if (loginInfo.getIsOnline() != 1) {
				ToastUtils
						.show(this,
								"您尚未上班，请先上班！");
				result = false;
			}
		}

		return result;

	}

	/**
	 * Hides all four order sections at once, the same state showOrderDetail sets for statuses "1",
	 * "2" and "4".
	 */
	final  void hideLayouts() {
        layoutDealInfo.setVisibility(View.GONE);
        layoutReceiveBar.setVisibility(View.GONE);
        layoutAppraiseInfo.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
    }


	@Override
	protected void onPause() {
		// The MapView must receive the activity's pause and resume so the map stops and restarts
		// its rendering with the screen.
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
		// locationClient is null unless initMap ran, hence the check before unregistering the
		// listener and stopping updates.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}

}
