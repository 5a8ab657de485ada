/*
 * Shows the detail page for one work-service order. Order identifiers, status and cost are read
 * from the launching Intent, the views are bound, and a progress dialog is shown. The dialog stays
 * up while GyxxOrderInfoLoadThread is started, and for statuses "6" and "7" a payment-estimate
 * request is sent first. fetchOrderInfo fills orderInfo, errorCode and remark. showOrderInfo and
 * showAppraise then copy orderInfo, payInfo and appraise into the views and switch the action
 * layouts on or off by orderStatus. Several fields are package-private, so the handler, thread,
 * listener and response-handler classes built with this activity can read and set them.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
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
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 工服订单详情
 */
public class GyxxOrderInfoActivity extends BaseActivity implements View.OnClickListener {

    /* 用户 */
    private LoginInfo loginInfo;
    /* 用户Id */
    private String userId;
    /* 订单Id */
    private String orderId;
    /* 订单号 */
    private String orderNo;
    /* 订单明细Id */
    private String orderDetailId;
    /* 产品类型 */
    private String productType;
    /* 订单类型 */
    int orderType;
    /* 工程号 */
    private String orderProductNo;
    /* 位置 */
    String position;
    /**
     * Origin marker from the Intent extra "fromType". showOrderInfo compares it with "2" to hide
     * the deal layout.
     */
    String fromType;
    /**
     * Order status code as a string from the Intent. Its values "0" to "7" choose which action
     * layouts showOrderInfo shows.
     */
    private String orderStatus;
    /**
     * Address of the picture to open. onClick sets it just before it calls openImage.
     */
    private String imageUrl;
    /* 订单费用 */
    private String cost;
    /* 返回按钮 */
    private LinearLayout backButton;
    /* 抢单按钮 */
    private Button grabButton;
    /* 接单按钮 */
    private Button acceptButton;
    /* 标题文字 */
    private TextView titleView;
    /* 拨打联系人电话 */
    private ImageView callImage;

    private RatingBar totalBar;

    private RatingBar techBar;

    private RatingBar qualityBar;

    private RatingBar efficiencyBar;

    private RatingBar attitudeBar;

    private TextView appraiseDateView;

    private TextView releaseDateView;

    private TextView costView;

    private TextView taskContentView;

    private TextView contactUserView;

    private TextView orderNoView;

    private TextView accountCostView;

    private TextView payDateView;

    private TextView orderNameView;

    ProgressDialog progressDialog;

    private LinearLayout settlementLayout;

    private LinearLayout reportLayout;

    private LinearLayout confirmLayout;

    private LinearLayout dealLayout;

    private RelativeLayout towerMapLayout;
    /* 杆塔列表 */
    private RelativeLayout towerListLayout;
    /* 百度地图View */
    MapView mapView;
    /* 百度地图控制器 */
    BaiduMap baiduMap;
    /* 百度定位客户端 */
    LocationClient locationClient;
    /* 定位监听器 */
    private GyxxOrderInfoLocationListener locationListener = new GyxxOrderInfoLocationListener(this);

    /* 工程详情 */
    OrderInfo orderInfo;

    /* 结算信息 */
    PayInfo payInfo;

    /* 评价信息 */
    Appraise appraise;

    /* 地图标记图标 */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.customlocmarker);

    /**
     * Message that goes with errorCode. fetchOrderInfo takes it from the server's "remark" or from
     * a string resource when the call fails.
     */
    String remark;
    /* 请求结果 */
    String resultText;

    /**
     * Starts at -10001 and keeps that value until fetchOrderInfo writes a server result, -10 or
     * 500.
     */
    int errorCode = -10001;

    /**
     * Handler built with this activity. It is the means of getting back onto the main thread after
     * background loading.
     */
    Handler handler = new GyxxOrderInfoMessageHandler(this);

    /** 重新读取登录信息并检查认证和上班状态 */
    final boolean checkLoginState() {
        // Reloads the stored login object before each check, so a change saved elsewhere since
        // onCreate is seen here.
        loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);
        boolean result = false;
        // Only the state values 1 to 4 count as certified. Any other value shows the certification
        // toast and returns false. Certified users must also have isOnline equal to 1.
        if (loginInfo.getStateP() != 1 && loginInfo.getStateP() != 2 && loginInfo.getStateP() != 3
                && loginInfo.getStateP() != 4) {
            ToastUtils.show(this, "您尚未认证，请先认证！");
        } else {
            if (loginInfo.getIsOnline() != 1) {
                ToastUtils.show(this, "您尚未上班，请先上班！");
            } else {
                result = true;
            }
        }
        return result;
    }

    /** 加载工程 */
    final void fetchOrderInfo() {
        // Runs a blocking server call, so it must be called off the main thread. Every outcome
        // sets errorCode and remark, and only success also replaces orderInfo.
        try {
            Map<String, Object> map = BugTowerApi.fetchOrderInfo(loginInfo, orderProductNo, orderNo);
            orderInfo = (OrderInfo) map.get("order");
            // The server's "result" must be a numeric string. Any other value throws and is
            // handled by the generic catch below, which gives errorCode 500.
            errorCode = Integer.parseInt((String) map.get("result"));
            remark = (String) map.get("remark");
        } catch (HttpHostConnectException connectException) {
            // A failed host connection is told apart from other failures by its own code, -10. Any
            // other exception becomes 500.
            errorCode = -10;
            remark = getResources().getString(R.string.cloud_not_connect);
            connectException.printStackTrace();
        } catch (Exception e) {
            errorCode = 500;
            remark = getResources().getString(R.string.cloud_invoke_failed);
            e.printStackTrace();
        }
    }

    /** 下载合同细项和结算信息的Handler */
    private final TextHttpResponseHandler evaluateHandler = new GyxxOrderInfoResponseHandler(this);

    /**
     * Result code of the last order action. It is package-private so the response handlers can
     * store it.
     */
    int operationResult;

    /** 隐藏服务过程的所有按钮 */
    final void hideActionLayouts() {
        reportLayout.setVisibility(View.GONE);
        dealLayout.setVisibility(View.GONE);
        settlementLayout.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.GONE);
    }

    /** 抢单或指派返回的Handler */
    private final TextHttpResponseHandler orderDetailHandler = new GyxxOrderInfoGrabHandler(this);

    /** 显示工程内容 */
    final void showOrderInfo() {
        // Does nothing until orderInfo has been loaded. Empty server fields leave the view's
        // existing text in place.
        if (orderInfo != null) {
            orderNoView.setText(orderNo);
            if (!StringUtils.isEmpty(orderInfo.getOrderName())) {
                orderNameView.setText(orderInfo.getOrderName());
            }
            if (!StringUtils.isEmpty(orderInfo.getReleaseDate())) {
                releaseDateView.setText(orderInfo.getReleaseDate());
            }
            if (!StringUtils.isEmpty(orderInfo.getContactUser())) {
                contactUserView.setText(orderInfo.getContactUser());
            }
            if (!StringUtils.isEmpty(orderInfo.getTaskContent())) {
                taskContentView.setText(orderInfo.getTaskContent());
            }
            // The cost gets two styles. For cost "150" the text is "150元": the span 0..3 takes
            // MoneySign and the span 3..4 (the 元 unit) takes MoneyUnit.
            if (!StringUtils.isEmpty(cost)) {
                String costText = cost + "元";
                SpannableString spannableString = new SpannableString(costText);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.MoneySign), 0, cost.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.MoneyUnit), cost.length(),
                        costText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                costView.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
            // An orderType of 0 labels the button for grabbing an order. Any other value labels it
            // for accepting one. acceptButton is hidden in both cases.
            if (orderType == 0) {
                grabButton.setText("抢单");
                acceptButton.setVisibility(View.GONE);
            } else {
                grabButton.setText("接单");
                acceptButton.setVisibility(View.GONE);
            }
            // When fromType is "2", the deal layout is hidden for every status except "0".
            if ("2".equals(fromType) && !"0".equals(orderStatus)) {
                dealLayout.setVisibility(View.GONE);
            }
            // Status decides the layouts. "0" hides report, confirm and settlement. "1", "2" and
            // "4" hide all four. "3" shows only report. "7" shows report, confirm and settlement.
            // "6" shows report and settlement. Any other value leaves the visibility as it was.
            if ("0".equals(orderStatus)) {
                reportLayout.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.GONE);
                settlementLayout.setVisibility(View.GONE);
            } else if ("1".equals(orderStatus) || "2".equals(orderStatus) || "4".equals(orderStatus)) {
                dealLayout.setVisibility(View.GONE);
                reportLayout.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.GONE);
                settlementLayout.setVisibility(View.GONE);
            } else if ("3".equals(orderStatus)) {
                reportLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.GONE);
                dealLayout.setVisibility(View.GONE);
                settlementLayout.setVisibility(View.GONE);
            } else if ("7".equals(orderStatus)) {
                reportLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.VISIBLE);
                dealLayout.setVisibility(View.GONE);
                settlementLayout.setVisibility(View.VISIBLE);
            } else if ("5".equals(orderStatus)) {
                // For status "5", the report layout is shown only when the order has deal content.
                // Otherwise all four layouts are hidden.
                if (StringUtils.isEmpty(orderInfo.getDealContent())) {
                    dealLayout.setVisibility(View.GONE);
                    reportLayout.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.GONE);
                    settlementLayout.setVisibility(View.GONE);
                } else {
                    dealLayout.setVisibility(View.GONE);
                    reportLayout.setVisibility(View.VISIBLE);
                    confirmLayout.setVisibility(View.GONE);
                    settlementLayout.setVisibility(View.GONE);
                }
            } else if ("6".equals(orderStatus)) {
                reportLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.GONE);
                settlementLayout.setVisibility(View.VISIBLE);
                dealLayout.setVisibility(View.GONE);
            }
        }
    }

    /** 显示结算信息和评价结果 */
    final void showAppraise() {
        // payInfo is checked separately before each field, because it may still be null when the
        // settlement request has not returned.
        if (payInfo != null && !StringUtils.isEmpty(payInfo.getAccountCost())) {
            accountCostView.setText(payInfo.getAccountCost() + "元");
        }
        if (payInfo != null && !StringUtils.isEmpty(payInfo.getPayDate())) {
            payDateView.setText(payInfo.getPayDate());
        }
        if (appraise != null) {

            if (!StringUtils.isEmpty(appraise.getAppraiseDate())) {
                appraiseDateView.setText(appraise.getAppraiseDate());
            }
            if (!StringUtils.isEmpty(appraise.getAttitude())) {
                // Each rating string goes through Float.parseFloat. A non-empty value that is not
                // numeric throws NumberFormatException here, so the server must send numbers such
                // as "4.5".
                attitudeBar.setRating(Float.parseFloat(appraise.getAttitude()));
            }
            if (!StringUtils.isEmpty(appraise.getEfficiency())) {
                efficiencyBar.setRating(Float.parseFloat(appraise.getEfficiency()));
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
     * The three order-picture ids handled in onClick get no listener here.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        callImage.setOnClickListener(this);
        grabButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        towerMapLayout.setOnClickListener(this);
        towerListLayout.setOnClickListener(this);
    }

    /** 绑定控件到成员变量 */
    private void bindViews() {
        // findViewById needs the layout already set, so this must run after setContentView in
        // onCreate.
        backButton = (LinearLayout) findViewById(R.id.gyxx_order_info_back_button);
        titleView = (TextView) findViewById(R.id.gyxx_order_info_title);
        titleView.setText("订单详情");

        /* 服务评估 */
        efficiencyBar = (RatingBar) findViewById(R.id.gyxx_order_info_efficiency_bar);
        attitudeBar = (RatingBar) findViewById(R.id.gyxx_order_attitude_bar);
        totalBar = (RatingBar) findViewById(R.id.gyxx_order_info_total_bar);
        techBar = (RatingBar) findViewById(R.id.gyxx_order_info_tec_bar);
        qualityBar = (RatingBar) findViewById(R.id.gyxx_order_info_quality_bar);

        contactUserView = (TextView) findViewById(R.id.gyxx_order_info_contact_user_view);
        costView = (TextView) findViewById(R.id.gyxx_order_info_cost_view);
        releaseDateView = (TextView) findViewById(R.id.gyxx_order_info_release_date_view);
        payDateView = (TextView) findViewById(R.id.gyxx_order_info_pay_date_view);
        orderNameView = (TextView) findViewById(R.id.gyxx_order_info_order_name_view);
        orderNoView = (TextView) findViewById(R.id.gyxx_order_info_order_no_view);
        accountCostView = (TextView) findViewById(R.id.gyxx_order_info_account_cost_view);
        taskContentView = (TextView) findViewById(R.id.gyxx_order_info_task_content_view);
        reportLayout = (LinearLayout) findViewById(R.id.gyxx_order_info_reporting_layout);
        settlementLayout = (LinearLayout) findViewById(R.id.gyxx_order_info_settlement_info_layout);
        confirmLayout = (LinearLayout) findViewById(R.id.gyxx_order_info_reporting_confirmation_layout);
        dealLayout = (LinearLayout) findViewById(R.id.gyxx_order_info_decline_deal_layout);
        towerListLayout = (RelativeLayout) findViewById(R.id.gyxx_order_info_tower_list_2);
        callImage = (ImageView) findViewById(R.id.gyxx_order_info_call_user_button);
        // The field names are crossed with the ids. grabButton holds the view with id
        // gyxx_order_accept_button, and acceptButton holds gyxx_order_grab_button. onClick
        // switches on the id, not on the field.
        grabButton = (Button) findViewById(R.id.gyxx_order_accept_button);
        acceptButton = (Button) findViewById(R.id.gyxx_order_grab_button);
        appraiseDateView = (TextView) findViewById(R.id.gyxx_order_info_appraiseDate_view);
        towerMapLayout = (RelativeLayout) findViewById(R.id.gyxx_order_info_towerMapLayout);
        mapView = (MapView) findViewById(R.id.gyxx_order_info_mapview);
        // The map controller comes from mapView, so baiduMap is only valid after this method has
        // run.
        baiduMap = mapView.getMap();
    }

    /** 请求订单操作 */
    private void requestOrderAction(int dealFlag) {
        // Stores dealFlag on the shared handler so the response callback can tell which action it
        // answers.
        orderDetailHandler.setTag(dealFlag);
        // With orderType 0 the grab endpoint is called and dealFlag is not sent. Otherwise the
        // assign endpoint receives dealFlag as a string, for example "4" from the grab-button
        // click.
        if (orderType == 0) // 抢单
        {
            OrderApi.grabOrder(loginInfo, orderId, orderDetailId, userId, orderDetailHandler);
        } else // 接单或拒绝
        {
            OrderApi.assignOrder(loginInfo, orderId, orderDetailId, userId, String.valueOf(dealFlag),
                    orderDetailHandler);
        }
    }

    /** 接收由其他页面传来的参数 */
    private void readIntent() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        orderId = intent.getStringExtra("orderId");
        orderDetailId = intent.getStringExtra("orderDetailId");
        orderNo = intent.getStringExtra("orderNo");
        productType = intent.getStringExtra("productType");
        // The "orderType" extra must be present and numeric. Integer.parseInt throws
        // NumberFormatException on null or other text, and onCreate would then fail.
        orderType = Integer.parseInt(intent.getStringExtra("orderType"));
        orderProductNo = intent.getStringExtra("orderProductNo");
        position = intent.getStringExtra("position");
        fromType = intent.getStringExtra("fromType");
        orderStatus = intent.getStringExtra("orderStatus");
        cost = intent.getStringExtra("cost");
    }

    /**
     * Not called within this class. It needs baiduMap and mapView, which bindViews sets up. The
     * location client it creates is stopped in onDestroy.
     */
    final void initMap() {
        // Hides the zoom buttons and starts at zoom level 14.
        mapView.showZoomControls(false);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14);
        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.setMyLocationEnabled(true);// 显示定位图层
        // 实例化定位类
        locationClient = new LocationClient(this);
        // 注册定位监听器
        locationClient.registerLocationListener(locationListener);
        // 设置定位服务参数
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        // bd09ll selects Baidu's own longitude and latitude system for the reported positions.
        locationOption.setCoorType("bd09ll");
        locationOption.setAddrType("all");
        locationClient.setLocOption(locationOption);
        // 开启定位
        locationClient.start();
    }

    /** 刷新订单数据 */
    private void refreshOrderDetail() {
        // Currently just loads the order detail again.
        loadOrderDetail();
    }

    /** 加载工程项目 */
    private void loadOrderDetail() {
        // Requests the payment estimate for this user and order asynchronously. The result goes to
        // GyxxOrderInfoPayHandler.
        OrderApi.payOrderEstimate(loginInfo, userId, orderId, new GyxxOrderInfoPayHandler(this));
    }

    /** 弹出加载提示框并发送网络请求 */
    final void requestWithDialog(int dealFlag) {
        // Shows a non-cancelable-looking indeterminate dialog and stores it in progressDialog. The
        // response handler can then reach the dialog through that field.
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.main_processing), true);
        requestOrderAction(dealFlag);
    }

    /**
     * Starts at -10001. onCreate sets it to 1 at once for statuses that need no payment estimate.
     * Otherwise it waits for the estimate request.
     */
    int payResult = -10001;

    /** 加载智能结算和合同信息 */
    private void loadSettlementInfo() {
        // Sends a session check with evaluateHandler as the callback. Any follow-up loading is
        // left to that handler.
        AccountApi.validateSession(loginInfo, evaluateHandler);
    }

    /** 点击图片，显示图片 */
    private void openImage() {
        // An empty or null address opens nothing.
        if (!StringUtils.isEmpty(imageUrl)) {
            Intent intent = new Intent(this, ImageShowerActivity.class);
            intent.putExtra("ImageUrl", imageUrl);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android throws at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.gyxx_order_info);
        ActivityHelper.register(this);

        // Login info is read before readIntent and the requests below, which pass it to every API
        // call.
        loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);

        readIntent();
        bindViews();
        bindClickListeners();
        // This dialog is assigned to the field. A later requestWithDialog or accept click replaces
        // the reference.
        this.progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.main_processing), true);
        /* 待结算订单和待收款订单需要先访问服务器获得服务费 */
        if ("6".equals(orderStatus) || "7".equals(orderStatus)) {
            refreshOrderDetail();

        } else {
            payResult = 1;
        }
        // Loading runs on a separate thread. This thread can call the blocking fetchOrderInfo.
        new GyxxOrderInfoLoadThread(this).start();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Both tower layouts pass orderNo and orderProductNo, the
        // latter under the key "projectNo".
        switch (v.getId()) {
        case R.id.gyxx_order_info_tower_list_2: {
            Intent intent = new Intent(this, TowerListViewActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("projectNo", orderProductNo);
            startActivity(intent);
        }
            break;
        case R.id.gyxx_order_info_towerMapLayout: {
            Intent intent = new Intent(this, TowerListActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("projectNo", orderProductNo);
            startActivity(intent);
        }
            break;
        case R.id.gyxx_order_info_back_button:
            onBackPressed();
            break;
        case R.id.gyxx_order_info_call_user_button:
            if (orderInfo != null && !StringUtils.isEmpty(orderInfo.getContactTel())) {
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission. Nothing
                // happens when no contact number is known.
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderInfo.getContactTel()));
                startActivity(dialIntent);
            }
            break;
        case R.id.gyxx_order_grab_button:
            // The view with the grab id is the one held in acceptButton. It sends action flag 4
            // through requestWithDialog.
            requestWithDialog(4);
            break;
        case R.id.gyxx_order_accept_button:
            // The view with the accept id, held in grabButton, shows the dialog and starts the
            // session check instead of sending an order action directly.
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.main_processing), true);
            loadSettlementInfo();
            break;
        case R.id.gyxx_order_info_badImageView1:
            // Each picture case picks one of the order's three picture paths before opening it.
            imageUrl = orderInfo.getPicPath1();
            openImage();
            break;
        case R.id.gyxx_order_info_badImageView2:
            imageUrl = orderInfo.getPicPath2();
            openImage();
            break;
        case R.id.gyxx_order_info_badImageView3:
            imageUrl = orderInfo.getPicPath3();
            openImage();
            break;
        default:
            break;
        }
    }

    // Baidu MapView
    @Override
    protected void onPause() {
        // The map view is paused before the activity, following the map SDK's lifecycle pairing.
        mapView.onPause();
        super.onPause();
    }

    // /BaiduMapView

    // Baidu MapView
    @Override
    protected void onResume() {
        // The map view is resumed together with the activity, so map rendering follows the
        // activity's visibility.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // locationClient is set only when initMap has run, so the null check keeps teardown
        // working without it.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        // Turns off the location layer before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }
    // /Baidu MapView
}
