package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter3;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.OrderApi2;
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

/**
 * 配电房巡检-订单详情（客户）：订单信息、电工的处理结果、支付与评价
 */
public class PdfxjCustomOrderInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private LoginInfo loginInfo;
	private LinearLayout backLayout;
	private TextView titleView;
	private String orderId;
	private String orderNo;
	private String projectNo;
	String projectId;

	ProgressDialog progressDialog;
	int loadState = 1;
	String errorMessage;
	OrderInfoCustom orderInfo;
	List<ElecInfo> elecInfoList;
	ElecInfoAdapter3 elecInfoAdapter;
	HeighListView elecInfoListView;
	ElecInfo elecInfoPanel;
	EstimatePayInfo payInfo;

	TextView releaseDateView;
	TextView orderNoView;
	TextView orderNameView;
	TextView addressView;
	TextView estimatedCostView;
	TextView contentView;
	TextView payDateView;
	TextView accountCostView;
	TextView estimateDateView;
	RatingBar zpRating;
	RatingBar tdRating;
	RatingBar jnRating;
	RatingBar zlRating;
	RatingBar xlRating;
	ImageView beforePhotoView;
	ImageView duringPhotoView;
	ImageView afterPhotoView;

	Handler handler = new CustomOrderInfoHandler2(this);

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.backLayout);
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText("订单详情");
		releaseDateView = (TextView) findViewById(R.id.releaseDateView);
		orderNoView = (TextView) findViewById(R.id.orderNoView);
		orderNameView = (TextView) findViewById(R.id.orderNameView);
		addressView = (TextView) findViewById(R.id.addressView);
		estimatedCostView = (TextView) findViewById(R.id.costView);
		contentView = (TextView) findViewById(R.id.taskContentView);
		elecInfoListView = (HeighListView) findViewById(R.id.fileListView);
		backLayout.setOnClickListener(this);
	}

	/**
	 * 后台加载订单详情
	 */
	final void bindViews() {
		try {
			Map<String, Object> map = OrderApi2.queryOrderInfo(loginInfo,
					projectNo, orderNo);
			loadState = (Integer) map.get("rs");
			errorMessage = (String) map.get("msg");
			if (loadState == 1) {
				orderInfo = (OrderInfoCustom) map.get("orderInfoCustom");
				elecInfoList = (List<ElecInfo>) map.get("elecInfoList");
			}
		} catch (HttpHostConnectException e) {
			loadState = -10;
			e.printStackTrace();
		} catch (Exception e) {
			loadState = 500;
			e.printStackTrace();
		}
	}

	/**
	 * 加载所选电工的支付与评价
	 */
	final void loadEstimate() {
		AccountApi.payEstimate(loginInfo, projectId, orderId,
				new CustomOrderInfoResponseHandler2(this));
	}

	/**
	 * 显示所选电工的支付与评价
	 */
	final void showOrderDetail() {
		elecInfoPanel.setShowResult(true);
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
						zpRating.setRating(info.getValue().intValue());
					} else if ("td".equals(info.getCode())) {
						tdRating.setRating(info.getValue().intValue());
					} else if ("jn".equals(info.getCode())) {
						jnRating.setRating(info.getValue().intValue());
					} else if ("zl".equals(info.getCode())) {
						zlRating.setRating(info.getValue().intValue());
					} else if ("xl".equals(info.getCode())) {
						xlRating.setRating(info.getValue().intValue());
					}
				}
				elecInfoPanel.setShowEstimateInfo(true);
			}
			elecInfoPanel.setShowPayInfo(true);
		}
		elecInfoAdapter.notifyDataSetChanged();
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
		setContentView(R.layout.activity_pdfxj_custom_order_info);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",
				this);
		orderId = getIntent().getStringExtra("orderId");
		orderNo = getIntent().getStringExtra("orderNo");
		projectNo = getIntent().getStringExtra("projectNo");
		initViews();
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.loading), true);
		new Thread(new PdfxjCustomOrderInfoRunnable(this)).start();
	}
}
