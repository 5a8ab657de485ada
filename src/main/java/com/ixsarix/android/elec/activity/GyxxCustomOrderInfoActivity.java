package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter2;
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
import com.ixsarix.android.elec.domain.OrderInfo;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 高压巡线-订单详情（客户）：订单信息、电工及其支付与评价、杆塔列表
 */
public class GyxxCustomOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private LoginInfo loginInfo;
	private LinearLayout backLayout;
	private TextView titleView;
	private String orderId;
	private String orderNo;
	private String projectNo;
	String projectState;
	String estimateProjectNo;

	ProgressDialog progressDialog;
	int resultCode = 1;
	String remark;
	OrderInfo orderInfo;
	List<ElecInfo> elecInfoList;
	ElecInfoAdapter2 elecAdapter;
	ListView elecListView;
	ElecInfo elecInfo;
	EstimatePayInfo payInfo;

	TextView projectNameView;
	TextView orderNoView;
	TextView addressView;
	TextView stateView;
	TextView timeView;
	TextView payStateView;
	TextView payDateView;
	TextView accountCostView;
	TextView estimateDateView;
	RatingBar ratingZp;
	RatingBar ratingTd;
	RatingBar ratingJn;
	RatingBar ratingZl;
	RatingBar ratingXl;

	Handler handler = new GyxxCustomOrderInfoMessageHandler(this);

	public String getOrderNo() {
		return orderNo;
	}

	public String getProjectNo() {
		return projectNo;
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.backLayout);
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText("订单详情");
		projectNameView = (TextView) findViewById(R.id.releaseDateView);
		orderNoView = (TextView) findViewById(R.id.orderNoView);
		addressView = (TextView) findViewById(R.id.orderNameView);
		stateView = (TextView) findViewById(R.id.costView);
		timeView = (TextView) findViewById(R.id.taskContentView);
		payStateView = (TextView) findViewById(R.id.contactView);
		elecListView = (ListView) findViewById(R.id.fileListView);
		backLayout.setOnClickListener(this);
	}

	/**
	 * 后台加载订单详情
	 */
	final void loadOrderData() {
		try {
			Map<String, Object> map = OrderApi.queryOrderByCustomer(loginInfo,
					projectNo, orderNo);
			resultCode = Integer.parseInt((String) map.get("result"));
			remark = (String) map.get("remark");
			orderInfo = (OrderInfo) map.get("order");
			elecInfoList = (List<ElecInfo>) map.get("elecInfoList");
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	/**
	 * 加载所选电工的支付与评价
	 */
	final void loadEstimate() {
		AccountApi.payEstimate(loginInfo, estimateProjectNo, orderId,
				new GyxxCustomOrderInfoEstimateHandler(this));
	}

	/**
	 * 显示所选电工的支付与评价
	 */
	final void showPayInfo() {
		elecInfo.setShowResult(true);
		if (payInfo != null) {
			if (payInfo.getPayDate() != null) {
				payDateView.setText(DateUtils.format(payInfo.getPayDate(),
						"yyyy-MM-dd HH:mm"));
			}
			accountCostView.setText(payInfo.getAccountCost());
			if (payInfo.getEstimateInfoList() != null) {
				if (payInfo.getEstimateDate() != null) {
					estimateDateView.setText(DateUtils.format(
							payInfo.getEstimateDate(), "yyyy-MM-dd HH:mm"));
				}
				for (EstimateInfo info : payInfo.getEstimateInfoList()) {
					if ("zp".equals(info.getCode())) {
						ratingZp.setRating(info.getValue().intValue());
					} else if ("td".equals(info.getCode())) {
						ratingTd.setRating(info.getValue().intValue());
					} else if ("jn".equals(info.getCode())) {
						ratingJn.setRating(info.getValue().intValue());
					} else if ("zl".equals(info.getCode())) {
						ratingZl.setRating(info.getValue().intValue());
					} else if ("xl".equals(info.getCode())) {
						ratingXl.setRating(info.getValue().intValue());
					}
				}
				elecInfo.setShowEstimateInfo(true);
			}
			elecInfo.setShowPayInfo(true);
		}
		elecAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backLayout) {
			onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_custom_order_info_gyxx);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",
				this);
		orderId = getIntent().getStringExtra("orderId");
		orderNo = getIntent().getStringExtra("orderNo");
		projectNo = getIntent().getStringExtra("projectNo");
		projectState = getIntent().getStringExtra("projectState");
		initViews();
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.msg_loading), true);
		new Thread(new GyxxCustomOrderInfoRefreshRunnable(this)).start();
	}
}
