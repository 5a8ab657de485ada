/*
 * Shows a customer's order detail along with its payment and evaluation data. onCreate loads the
 * login info from preferences, reads the order keys from the intent, binds the views, shows a
 * progress dialog and starts SbshCustomOrderLoadThread. loadOrder queries OrderApi and stores the
 * order, the numeric result, the evaluation list and a remark in fields. fillOrderInfo copies the
 * order into the views, and fillEstimate writes payment time, amount and ratings before refreshing
 * estimateAdapter. loadEstimate passes SbshCustomOrderResponseHandler to AccountApi.payEstimate;
 * onClick handles calling the contact, opening images and going back.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ElecInfo;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 订单详情
 * 
 */
public class SbshCustomOrderInfoActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout backLayout;
	private TextView titleView;

	private TextView releaseDateView;
	private TextView orderNoView;
	private TextView orderNameView;

	private TextView contactView;
	private TextView addressView;
	ImageView firstImageView;
	ImageView secondImageView;
	ImageView thirdImageView;

	private TextView costView;
	private TextView problemTypeView;
	private TextView timeView;
	private TextView taskContentView;
	private TextView dealContentView;

	HeighListView fileListView;

	/**
	 * Holds -10001 until loadOrder runs. It then becomes the server's "result" value, -10 on a
	 * refused connection, or 500 on any other failure.
	 */
	int resultCode = -10001;

	/**
	 * Set from the server's "remark", or from the connection-error or server-error string resource
	 * when the request fails.
	 */
	String remark;

	private ImageView callImageView;

	private OrderInfo orderInfo;

	// 当前登录的用户信息
	private LoginInfo loginInfo;

	private String orderId;
	private String orderNo;
	private String orderProductNo;

	private String imageUrl;

	/**
	 * The cost string from the intent, shown with separate styles for the number and the unit in
	 * fillOrderInfo.
	 */
	private String cost;

	Handler handler = new SbshCustomOrderHandler(this);

	/***
	 * 后台加载订单数据
	 */
	final void loadOrder() {
		// orderInfo is assigned before "result" is parsed, so a missing or non-numeric result
		// still leaves orderInfo set while resultCode becomes 500.
		try {
			Map<String, Object> map = OrderApi.queryOrderByCustomer(loginInfo, orderProductNo, orderNo);

			orderInfo = (OrderInfo) map.get("order");

			resultCode = Integer.parseInt((String) map.get("result"));

			// 评估信息
			elecInfoList = (List<ElecInfo>) map.get("elecInfoList");
			remark = (String) map.get("remark");

		} catch (HttpHostConnectException e) {
			resultCode = -10;

			remark = this.getResources().getString(R.string.connection_error);

			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;

			remark = this.getResources().getString(R.string.server_error);

			e.printStackTrace();
		}
	}

	/**
	 * i is 1-based: with three file paths, openImage(2) opens the path at index 1. An i larger
	 * than the list size opens nothing.
	 */
	private void openImage(int i) {
		List<String> medList = orderInfo.getFilePathList();
		if (i <= medList.size()) {
			imageUrl = medList.get(i - 1);
			Intent intent = new Intent(this, ImageShowerActivity.class);
			intent.putExtra("ImageUrl", imageUrl);
			this.startActivity(intent);
		}
	}

	/**
	 * 初始化页面标签
	 */
	private void initViews() {
		backLayout = (LinearLayout) this.findViewById(R.id.backLayout);
		titleView = (TextView) this.findViewById(R.id.titleView);
		titleView.setText("订单详情");

		contactView = (TextView) this.findViewById(R.id.contactView);
		addressView = (TextView) this.findViewById(R.id.addressView);
		costView = (TextView) this.findViewById(R.id.costView);

		releaseDateView = (TextView) this.findViewById(R.id.releaseDateView);
		orderNameView = (TextView) this.findViewById(R.id.orderNameView);
		orderNoView = (TextView) this.findViewById(R.id.orderNoView);

		problemTypeView = (TextView) this.findViewById(R.id.problemTypeView);
		taskContentView = (TextView) this.findViewById(R.id.taskContentView);// 任务内容
		timeView = (TextView) this.findViewById(R.id.timeView);// 维护时间

		dealContentView = (TextView) this.findViewById(R.id.dealContentView);
		callImageView = (ImageView) this.findViewById(R.id.callImageView);

		fileListView = (HeighListView) this.findViewById(R.id.fileListView);
	}

	/**
	 * orderNo and orderProductNo drive the order query and orderId drives the evaluation request;
	 * any missing extra stays null.
	 */
	private void readIntent() {
		Intent intent = this.getIntent();
		orderId = intent.getStringExtra("orderId");
		orderNo = intent.getStringExtra("orderNo");
		orderProductNo = intent.getStringExtra("orderProductNo");
		cost = intent.getStringExtra("cost");
	}

	// 以下为 电力评估数据

	ProgressDialog progressDialog;

	/**
	 * Filled by fillEstimate from evaluation entries with the codes zp, td, jn, zl and xl.
	 */
	RatingBar zpRatingBar;
	RatingBar tdRatingBar;
	RatingBar jnRatingBar;
	RatingBar zlRatingBar;
	RatingBar xlRatingBar;
	TextView payDateView;// 支付时间
	TextView accountCostView;// 支付金额
	TextView estimateDateView;// 评论时间

	EstimatePayInfo estimatePayInfo;

	ElecInfo elecInfo;

	List<ElecInfo> elecInfoList;
	ElecInfoAdapter estimateAdapter;

	String userId;

	final void loadEstimate() {
		// The account result goes to a SbshCustomOrderResponseHandler built around this activity,
		// not to a return value.
		AccountApi.payEstimate(loginInfo, userId, orderId, new SbshCustomOrderResponseHandler(this));
	}

	final void fillEstimate() {
		// The result flag is set even when estimatePayInfo is null, so the adapter shows the
		// result section either way.
		elecInfo.setShowResult(true);
		if (estimatePayInfo != null) {

			if (estimatePayInfo.getPayDate() != null) {
				payDateView.setText(DateUtils.format(estimatePayInfo.getPayDate(), "yyyy-MM-dd HH:mm"));
			}
			accountCostView.setText(estimatePayInfo.getAccountCost());
			if (estimatePayInfo.getEstimateInfoList() != null) {
				if (estimatePayInfo.getEstimateDate() != null) {
					estimateDateView.setText(DateUtils.format(estimatePayInfo.getEstimateDate(), "yyyy-MM-dd HH:mm"));
				}
				// Entries are matched by code; an unknown code is ignored, and a later entry with
				// the same code overwrites an earlier one. Values are truncated by intValue, so
				// 4.7 becomes 4 stars.
				int size = estimatePayInfo.getEstimateInfoList().size();

				for (int i = 0; i < size; i++) {
					if (estimatePayInfo.getEstimateInfoList().get(i).getCode().equals("zp")) {
						zpRatingBar.setRating(estimatePayInfo.getEstimateInfoList().get(i).getValue().intValue());
					} else if (estimatePayInfo.getEstimateInfoList().get(i).getCode().equals("td")) {
						tdRatingBar.setRating(estimatePayInfo.getEstimateInfoList().get(i).getValue().intValue());
					} else if (estimatePayInfo.getEstimateInfoList().get(i).getCode().equals("jn")) {
						jnRatingBar.setRating(estimatePayInfo.getEstimateInfoList().get(i).getValue().intValue());
					} else if (estimatePayInfo.getEstimateInfoList().get(i).getCode().equals("zl")) {
						zlRatingBar.setRating(estimatePayInfo.getEstimateInfoList().get(i).getValue().intValue());
					} else if (estimatePayInfo.getEstimateInfoList().get(i).getCode().equals("xl")) {
						xlRatingBar.setRating(estimatePayInfo.getEstimateInfoList().get(i).getValue().intValue());
					}
				}
				// The evaluation part is flagged only when an evaluation list exists, while the
				// payment part is flagged whenever estimatePayInfo is non-null.
				elecInfo.setShowEstimateInfo(true);
			}
			elecInfo.setShowPayInfo(true);
		}
		// Tells estimateAdapter to rebind, so the flags set on elecInfo take effect in the list.
		estimateAdapter.notifyDataSetChanged();

	}

	/**
	 * Does nothing when orderInfo is null. The order number comes from the intent rather than from
	 * the order. Optional text fields keep their old text when empty, while the task content,
	 * problem type and time range are always overwritten.
	 */
	final void fillOrderInfo() {
		if (orderInfo != null) {
			orderNoView.setText(orderNo);// 订单编号
			if (!StringUtils.isEmpty(orderInfo.getOrderName())) {
				orderNameView.setText(orderInfo.getOrderName());
			}
			if (!StringUtils.isEmpty(orderInfo.getReleaseDate())) {
				releaseDateView.setText(orderInfo.getReleaseDate());
			}
			if (!StringUtils.isEmpty(orderInfo.getContactUser())) {
				contactView.setText(orderInfo.getContactUser());
			}
			if (!StringUtils.isEmpty(orderInfo.getAdress())) {
				this.addressView.setText(orderInfo.getAdress());
			}
			if (!StringUtils.isEmpty(orderInfo.getDealContent())) {
				this.dealContentView.setText(orderInfo.getDealContent());
			}

			this.taskContentView.setText(orderInfo.getTaskContent());

			this.problemTypeView.setText(orderInfo.getProblemType());
			// String concatenation turns a null start or end time into the text "null" around the
			// tilde.
			this.timeView.setText(orderInfo.getStartTime() + "~" + orderInfo.getEndTime());

			if (!StringUtils.isEmpty(cost)) {
				// Example: cost "150" gives "150元", with money_style over characters 0 to 3 and
				// money_unit_style over the unit character from 3 to 4.
				String costStr = cost + "元";
				SpannableString spannableString = new SpannableString(costStr);
				TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(SbshCustomOrderInfoActivity.this, R.style.money_style);
				spannableString.setSpan(textAppearanceSpan, 0, cost.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				textAppearanceSpan = new TextAppearanceSpan(SbshCustomOrderInfoActivity.this, R.style.money_unit_style);
				spannableString.setSpan(textAppearanceSpan, cost.length(), costStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				this.costView.setText(spannableString, TextView.BufferType.SPANNABLE);
			}
		}
	}

	/**
	 * 绑定listener
	 */
	private void bindClickListeners() {
		backLayout.setOnClickListener(this);
		callImageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.callImageView:
			if (orderInfo != null) {
				if (!StringUtils.isEmpty(orderInfo.getContactTel())) {
					// ACTION_CALL dials the number directly instead of opening the dialer, and it
					// needs the CALL_PHONE permission.
					Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderInfo.getContactTel()));
					startActivity(callIntent);
				}
			}

			break;
		case R.id.firstImageView:
			openImage(1);
			break;
		case R.id.secondImageView:
			openImage(2);
			break;
		case R.id.thirdImageView:
			openImage(3);
			break;
		case R.id.backLayout:
			this.onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.sbsh_detail);

		ActivityHelper.init(this);
		// Loaded before the load thread starts, because loadOrder and loadEstimate pass loginInfo
		// to the APIs.
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",this);

		this.readIntent();
		this.initViews();
		this.bindClickListeners();
		progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.get_now), true);

		new SbshCustomOrderLoadThread(this).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
