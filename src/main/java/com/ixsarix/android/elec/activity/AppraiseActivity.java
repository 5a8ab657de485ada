/*
 * Lets the user rate each person who worked on a paid order. onCreate loads the saved login and
 * reads the order id, number, cost and date from the intent. It then shows a progress dialog and
 * requests the list of people to rate through OrderApi, with the reply going to
 * AppraiseResponseHandler, built with this activity. fillDefaultScores, showOrderInfo and
 * submitAppraise are package-visible and are not called within this class; all three depend on
 * payDetails being set. Submission serialises every entry's scores with buildScoreJson and sends
 * them through AccountApi.submitEstimate to AppraiseResultHandler.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.PayDetailAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.PayDeatilInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;

public class AppraiseActivity extends BaseActivity {

	ProgressDialog progressDialog;
	private LinearLayout backLayout;

	private TextView titleView;
	private TextView orderNoView;
	private TextView statusView;// 状态
	private TextView costView;// 费用
	private TextView dateView;// 日期

	private LoginInfo loginInfo;
	private Button submitButton;
	private HeighListView listView;
	int resultCode;
	String resultMessage;
	private PayDetailAdapter adapter;
	private String orderId;
	private String orderNo;
	private String cost;
	private String date;
	String remark;
	// 可评价人员列表
	List<PayDeatilInfo> payDetails;
	boolean isSubmitted = false;

	// 业务处理部分

	private void loadAppraiseList() {
		OrderApi.getOrderEstimateList(loginInfo, orderId, new AppraiseResponseHandler(this));
	}

	private void readExtras() {
		Intent intent = this.getIntent();
		orderId = intent.getStringExtra("orderId");
		orderNo = intent.getStringExtra("orderNo");
		cost = intent.getStringExtra("cost");
		date = intent.getStringExtra("date");
	}

	private void initViews() {
		backLayout = (LinearLayout) this.findViewById(R.id.actionbar_home_bt);
		titleView = (TextView) this.findViewById(R.id.actionbar_title);
		titleView.setText("评价");
		submitButton = (Button) this.findViewById(R.id.appraise_submit_button);
		listView = (HeighListView) this.findViewById(R.id.appraise_payment_listview);
		dateView = (TextView) this.findViewById(R.id.order_date);
		orderNoView = (TextView) this.findViewById(R.id.appraise_order_no);
		statusView = (TextView) this.findViewById(R.id.order_status);
		costView = (TextView) this.findViewById(R.id.appraise_costs);
	}

	private void initListeners() {
		backLayout.setOnClickListener(new AppraiseBackClickListener(this));
		submitButton.setOnClickListener(new AppraiseSubmitClickListener(this));
	}

	/**
	 * buildScoreJson calls methods on each entry's Appraise, so fillDefaultScores must have run
	 * first. That guarantees every entry has an Appraise with all five scores set.
	 */
	final void submitAppraise() {
		AccountApi.submitEstimate(loginInfo, orderId, buildScoreJson(), new AppraiseResultHandler(this));
	}

	/**
	 * Gives every entry a complete Appraise. A missing one is replaced by a new object with all
	 * five scores set to "0". In an existing one only the empty fields become "0", so a score the
	 * user already set, such as attitude "4", is kept. setAppraise runs in both cases, which is
	 * what stores a newly created object.
	 */
	final void fillDefaultScores() {
		for (int i = 0; i < payDetails.size(); i++) {
			Appraise appraise = payDetails.get(i).getAppraise();
			if (appraise == null) {
				appraise = new Appraise();
				appraise.setAttitude("0");
				appraise.setEfficiency("0");
				appraise.setQuality("0");
				appraise.setTec("0");
				appraise.setTotal("0");
			} else {
				if (StringUtils.isEmpty(appraise.getAttitude())) {
					appraise.setAttitude("0");
				}
				if (StringUtils.isEmpty(appraise.getEfficiency())) {
					appraise.setEfficiency("0");
				}
				if (StringUtils.isEmpty(appraise.getQuality())) {
					appraise.setQuality("0");
				}
				// TEC
				if (StringUtils.isEmpty(appraise.getTec())) {
					appraise.setTec("0");
				}
				if (StringUtils.isEmpty(appraise.getTotal())) {
					appraise.setTotal("0");
				}
			}
			payDetails.get(i).setAppraise(appraise);
		}
	}

	/**
	 * Builds a JSON array by hand, with one object per entry holding userId and a nested score
	 * object. The two branches differ only in that the last element has no trailing comma. Values
	 * are appended without quotes, so each score and userId must be numeric text for the result to
	 * be valid JSON. With two entries the result looks like
	 * [{"userId":7,"score":{"zp":5,"td":4,"jn":5,"zl":4,"xl":5}},{...}]. An empty list gives [].
	 */
	private String buildScoreJson() {
		StringBuffer jsonBuffer = new StringBuffer("[");
		for (int i = 0; i < payDetails.size(); i++) {
			PayDeatilInfo detailInfo = payDetails.get(i);
			Appraise appraise = detailInfo.getAppraise();
			if (i == (payDetails.size() - 1)) {
				jsonBuffer.append("{");
				jsonBuffer.append("\"userId\"").append(":").append(detailInfo.getUserId());
				jsonBuffer.append(",\"score\"").append(":").append("{");
				jsonBuffer.append("\"zp\"").append(":").append(appraise.getTotal()).append(",");
				jsonBuffer.append("\"td\"").append(":").append(appraise.getAttitude()).append(",");
				jsonBuffer.append("\"jn\"").append(":").append(appraise.getTec()).append(",");
				jsonBuffer.append("\"zl\"").append(":").append(appraise.getQuality()).append(",");
				jsonBuffer.append("\"xl\"").append(":").append(appraise.getEfficiency());
				jsonBuffer.append("}");
				jsonBuffer.append("}");
			} else {
				jsonBuffer.append("{");
				jsonBuffer.append("\"userId\"").append(":").append(detailInfo.getUserId());
				jsonBuffer.append(",\"score\"").append(":").append("{");
				jsonBuffer.append("\"zp\"").append(":").append(appraise.getTotal()).append(",");
				jsonBuffer.append("\"td\"").append(":").append(appraise.getAttitude()).append(",");
				jsonBuffer.append("\"jn\"").append(":").append(appraise.getTec()).append(",");
				jsonBuffer.append("\"zl\"").append(":").append(appraise.getQuality()).append(",");
				jsonBuffer.append("\"xl\"").append(":").append(appraise.getEfficiency());
				jsonBuffer.append("}");
				jsonBuffer.append("},");
			}
		}
		return jsonBuffer.append("]").toString();
	}

	/**
	 * 显示订单详情
	 */
	final void showOrderInfo() {
		adapter = new PayDetailAdapter(payDetails, this, R.layout.item_appraise_payment);
		listView.setAdapter(adapter);
		// 设置订单详情
		orderNoView.setText("单号：" + orderNo);
		dateView.setText(date);
		String costValue = "费用：" + cost + "元";
		statusView.setText("已支付");
		SpannableString styledCostText = new SpannableString(costValue);
		// 标签、金额、单位分别设置样式
		styledCostText.setSpan(new TextAppearanceSpan(this, R.style.CostStyleLabel), 0, 3,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		styledCostText.setSpan(new TextAppearanceSpan(this, R.style.CostStyleValue), 3, 3 + cost.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		styledCostText.setSpan(new TextAppearanceSpan(this, R.style.CostStyleUnit), 3 + cost.length(), costValue.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		costView.setText(styledCostText, BufferType.SPANNABLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_appraise);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		readExtras();
		initListeners();
		// The dialog is shown before the request is sent; it is not dismissed anywhere in this
		// class.
		progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.waitting), true);
		loadAppraiseList();
	}
}
