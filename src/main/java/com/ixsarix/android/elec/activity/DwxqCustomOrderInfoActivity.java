/*
 * Shows one order's details and its payment and evaluation results. onCreate loads the login info,
 * binds views and reads projectNo, orderNo and orderId from the intent. It then shows a progress
 * dialog and requests the order through OrderApi.receiveTask with a DwxqOrderInfoResponseHandler.
 * submitEvaluation sends submitCode and orderId with AccountApi.payEstimate. showEstimate copies
 * payInfo into the date, cost and rating views, sets display flags on displayInfo and refreshes
 * the adapter.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter4;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.OrderApi;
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
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

/**
 * Acts as its own click listener for the title back button.
 */
@SuppressLint("NewApi")
public class DwxqCustomOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private LoginInfo loginInfo;

	private TextView titleView;
	private LinearLayout backLayout; // 返回按钮

	private String projectNo;
	private String orderNo;
	private String orderId;

	String resultMessage;
	OrderInfoCustom orderInfo;
	List<ElecInfo> elecInfoList;
	ProgressDialog progressDialog;
	TextView projectNameView, orderNumberView, projectView, customerView,
			statusView;
	ElecInfoAdapter4 infoAdapter;
	HeighListView elecList;

	/**
	 * Sent as-is to payEstimate together with orderId.
	 */
	String submitCode;

	private void initViews() {

		titleView = (TextView) this.findViewById(R.id.titleText);
		backLayout = (LinearLayout) this
				.findViewById(R.id.titleLeftContainer);
		projectNameView = (TextView) this
				.findViewById(R.id.tvProjectName);
		orderNumberView = (TextView) this
				.findViewById(R.id.information_menu_item_content_two);
		projectView = (TextView) this.findViewById(R.id.tvProject);
		customerView = (TextView) this
				.findViewById(R.id.information_menu_item_content_one);
		statusView = (TextView) this
				.findViewById(R.id.information_menu_item_content_three);
		elecList = (HeighListView) this
				.findViewById(R.id.listviewDwgl);
	}

	private void bindListeners() {

		backLayout.setOnClickListener(this);
	}

	/**
	 * Must run after initViews, because it writes to titleView.
	 */
	private void readIntentExtras() {
		// 从intent取出传递的数据
		titleView.setText("订单详情");
		projectNo = this.getIntent().getStringExtra("projectNo");
		orderNo = this.getIntent().getStringExtra("orderNo");
		orderId = this.getIntent().getStringExtra("orderId");

	}

	/**
	 * 加载工单详情信息
	 */
	private void loadOrderInfo() {

		// Only projectNo and orderNo are sent; orderId is kept for the evaluation request.
		OrderApi.receiveTask(loginInfo, projectNo, orderNo, responseHandler);
	}

	private final TextHttpResponseHandler responseHandler = new DwxqOrderInfoResponseHandler(this);

	/**
	 * 提交评估信息
	 */
	final void submitEvaluation() {

		// Each submission creates its own response handler.
		AccountApi.payEstimate(loginInfo, submitCode, orderId, new DwxqEstimateResponseHandler(this));

	}

	ElecInfo displayInfo;
	int resultCode = 1;
	TextView payDateView;
	TextView accountCostView;
	TextView estimateDateView;
	RatingBar ratingZp, ratingTd, ratingJn, ratingZl, ratingXl;
	ImageView iconOne, iconTwo, iconThree;

	EstimatePayInfo payInfo;

	/**
	 * 展示评估结果
	 */
	final void showEstimate() {
		
		// Needs displayInfo and infoAdapter already set, and when payInfo is non-null, the date,
		// cost and rating views too. The result flag is set even when payInfo is null.
		displayInfo.setShowResult(true);

		if (this.payInfo != null) {
			
			if (this.payInfo.getPayDate() != null) {
				this.payDateView.setText(DateUtils.format(this.payInfo.getPayDate(), "yyyy-MM-dd HH:mm"));
			}
			
			this.accountCostView.setText(this.payInfo.getAccountCost());
			
			if (this.payInfo.getEstimateInfoList() != null) {
				
				// 展示评估信息
				if (this.payInfo.getEstimateDate() != null) {
					this.estimateDateView.setText(DateUtils.format(this.payInfo
							.getEstimateDate(), "yyyy-MM-dd HH:mm"));
				}
				int infoCount = this.payInfo.getEstimateInfoList().size();
				// Codes zp, td, jn, zl and xl fill the five rating bars; other codes are ignored
				// and a repeated code keeps the later value. Values are cut to int, so 4.5 shows
				// as 4.
				for (int j = 0; j < infoCount; j++) {
					if (((EstimateInfo) this.payInfo.getEstimateInfoList().get(j)).getCode()
							.equals("zp")) {
						this.ratingZp.setRating(((EstimateInfo) this.payInfo
								.getEstimateInfoList().get(j)).getValue().intValue());
					} else if (((EstimateInfo) this.payInfo.getEstimateInfoList().get(j))
							.getCode().equals("td")) {
						this.ratingTd.setRating(((EstimateInfo) this.payInfo
								.getEstimateInfoList().get(j)).getValue().intValue());
					} else if (((EstimateInfo) this.payInfo.getEstimateInfoList().get(j))
							.getCode().equals("jn")) {
						this.ratingJn.setRating(((EstimateInfo) this.payInfo
								.getEstimateInfoList().get(j)).getValue().intValue());
					} else if (((EstimateInfo) this.payInfo.getEstimateInfoList().get(j))
							.getCode().equals("zl")) {
						this.ratingZl.setRating(((EstimateInfo) this.payInfo
								.getEstimateInfoList().get(j)).getValue().intValue());
					} else if (((EstimateInfo) this.payInfo.getEstimateInfoList().get(j))
							.getCode().equals("xl")) {
						this.ratingXl.setRating(((EstimateInfo) this.payInfo
								.getEstimateInfoList().get(j)).getValue().intValue());
					}
				}

				// The evaluation section is flagged only when a list exists; the payment section
				// whenever payInfo is non-null.
				this.displayInfo.setShowEstimateInfo(true);
			}
			
			this.displayInfo.setShowPayInfo(true);
		}

		// Redraws the list so the adapter picks up the new display flags.
		this.infoAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		// Only the title back container is handled.
		switch (v.getId()) {

		case R.id.titleLeftContainer:
			this.onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.simple_order_info);

		ActivityHelper.addActivity(this);

		this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);

		this.initViews();

		this.readIntentExtras();

		this.bindListeners();

		// The dialog is shown before the request, so it covers the whole load.
		this.progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.info_load), true);

		this.loadOrderInfo();
	}

}
