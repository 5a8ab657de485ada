/*
 * Shows one customer order's details. onCreate reads projectNo, orderNo and orderId from the
 * intent, opens a loading dialog and starts a worker thread. loadOrderDetail runs the blocking
 * order query there and leaves the status, message, order and item list in fields for the handler
 * built with this activity. fillOrderInfo copies payment and rating data from payInfo into views,
 * sets flags on displayState and refreshes the list adapter. submitEstimate sends the estimate
 * payment request with its own response handler.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.ProjectApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.ElecInfo;
import com.ixsarix.android.elec.domain.EstimateInfo;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

@SuppressLint("NewApi")
public class CustomOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private LoginInfo loginInfo;
	private String orderNo;
	private TextView titleView;
	private LinearLayout backButton;
	TextView projectNoView;
	TextView orderNoView;
	TextView createTimeView;
	TextView addressView;
	TextView phoneView;
	TextView priceView;
	TextView payDateView;
	TextView accountCostView;
	TextView estimateDateView;
	HeighListView itemListView;
	OrderInfoCustom orderInfo;
	ElecInfo displayState;
	List<ElecInfo> elecInfoList;
	ProgressDialog loadingDialog;
	private String projectNo;
	/**
	 * Status of the last order query: the server's "rs" value, -10 when the host connection fails,
	 * 500 for any other exception; it starts at 1.
	 */
	int requestStatus = 1;
	String message;
	ElecInfoAdapter orderAdapter;
	RatingBar ratingZp;
	RatingBar ratingTd;
	RatingBar ratingJn;
	RatingBar ratingZl;
	RatingBar ratingXl;
	private String orderId;
	EstimatePayInfo payInfo;
	String estimateNo;
	ImageView firstIcon;
	ImageView secondIcon;
	ImageView thirdIcon;

	/**
	 * Built on the UI thread together with the activity, so messages it receives are handled
	 * there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CustomOrderInfoHandler(this);

	private void initViews() {
		// Header views
		titleView = (TextView) findViewById(R.id.header_title_text);
		backButton = (LinearLayout) findViewById(R.id.header_btn_back);

		// Content views
		projectNoView = (TextView) findViewById(R.id.co_projectno_text);
		orderNoView = (TextView) findViewById(R.id.co_orderno_text);
		createTimeView = (TextView) findViewById(R.id.co_createdtime_text);
		addressView = (TextView) findViewById(R.id.co_address_text);
		phoneView = (TextView) findViewById(R.id.co_applier_phone_text);
		priceView = (TextView) findViewById(R.id.co_totalamount_text);
		itemListView = (HeighListView) findViewById(R.id.co_productitems_listview);
		

	}

	private void bindListeners() {
		backButton.setOnClickListener(this);		
	}

	private void loadIntentExtras() {
		titleView.setText("订单详情");
		projectNo = getIntent().getStringExtra("projectNo");
		orderNo = getIntent().getStringExtra("orderNo");
		orderId = getIntent().getStringExtra("orderId");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_customorderinfo);
		ActivityHelper.register(this);

		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

		initViews();
		loadIntentExtras();
		bindListeners();
		loadingDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.data_loading), true);
		// ProjectApi.queryOrderInfo returns its result directly and can throw network exceptions,
		// so it runs off the UI thread.
		new Thread(new CustomOrderInfoLoadThread(this)).start();
	}

	/**
	 * Reads "rs" and "msg" from the result map, and reads "orderInfoCustom" and "elecInfoList"
	 * only when rs is 1. A missing "rs" makes the Integer unboxing throw, which the generic catch
	 * records as 500.
	 */
	final void loadOrderDetail() {
		try {
			Map<String, Object> result = ProjectApi.queryOrderInfo(loginInfo,
					projectNo, orderNo);
			this.requestStatus = (Integer) result.get("rs");
			this.message = (String) result.get("msg");
			if (this.requestStatus == 1) {
				this.orderInfo = (OrderInfoCustom) result.get("orderInfoCustom");
				this.elecInfoList = (List<ElecInfo>) result.get("elecInfoList");
			}

		} catch (HttpHostConnectException e) {
			this.requestStatus = -10;
			e.printStackTrace();
		} catch (Exception e) {
			this.requestStatus = 500;
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_btn_back:
			onBackPressed();
			break;
		}
	}

	final void submitEstimate(){
		AccountApi.payEstimate(loginInfo, estimateNo, orderId,new CustomOrderInfoResponseHandler(this));
	}
	
	/**
	 * Always sets showResult. Payment fields are filled only when payInfo exists, and ratings only
	 * when its estimate list exists. Each estimate item is matched by code to one of five rating
	 * bars, and unknown codes are skipped. For example, an item with code "td" and value 4 sets
	 * ratingTd to 4 and leaves the other bars unchanged. The adapter is notified even when payInfo
	 * is null, so the showResult flag still takes effect.
	 */
	final void fillOrderInfo() {
		displayState.setShowResult(true);
		if (payInfo != null) {
			if (payInfo.getPayDate() != null) {
				// Dates are shown with 24-hour time to the minute.
				payDateView.setText(DateUtils.format(payInfo.getPayDate(),
						"yyyy-MM-dd HH:mm"));
			}
			accountCostView.setText(payInfo.getAccountCost());
			if (payInfo.getEstimateInfoList() != null) {
				if (payInfo.getEstimateDate() != null) {
					estimateDateView.setText(DateUtils.format(payInfo.getEstimateDate(),
							"yyyy-MM-dd HH:mm"));
				}
				int ratingSize = payInfo.getEstimateInfoList().size();
				for (int i = 0; i < ratingSize; i++) {
					if (payInfo.getEstimateInfoList().get(i).getCode()
							.equals("zp")) {
						ratingZp.setRating(payInfo.getEstimateInfoList().get(i)
								.getValue());
					} else if (payInfo.getEstimateInfoList().get(i).getCode()
							.equals("td")) {
						ratingTd.setRating(payInfo.getEstimateInfoList().get(i)
								.getValue());
					} else if (payInfo.getEstimateInfoList().get(i).getCode()
							.equals("jn")) {
						ratingJn.setRating(payInfo.getEstimateInfoList().get(i)
								.getValue());
					} else if (payInfo.getEstimateInfoList().get(i).getCode()
							.equals("zl")) {
						ratingZl.setRating(payInfo.getEstimateInfoList().get(i)
								.getValue());
					} else if (payInfo.getEstimateInfoList().get(i).getCode()
							.equals("xl")) {
						ratingXl.setRating(payInfo.getEstimateInfoList().get(i)
								.getValue());
					}
				}
				displayState.setShowEstimateInfo(true);
			}
			// The pay flag is set whenever payInfo exists, even if it has no estimate list.
			displayState.setShowPayInfo(true);
		}
		orderAdapter.notifyDataSetChanged();
	}

}
