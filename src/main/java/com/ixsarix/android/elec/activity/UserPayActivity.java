package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.PayInfo;

import java.text.DecimalFormat;

/**
 * 订单支付：1 账户余额支付，2 支付宝支付，3 （尚未开通）
 */
public class UserPayActivity extends BaseActivity {

	private LinearLayout backLayout;
	private TextView titleText;
	private TextView orderNoText;
	private TextView costText;
	private TextView dateText;
	/** 显示账户余额 **/
	TextView balanceText;
	private LinearLayout modeOneLayout;
	private LinearLayout modeTwoLayout;
	private LinearLayout modeThreeLayout;
	ImageView modeOneButton;
	ImageView modeTwoButton;
	ImageView modeThreeButton;
	private Button confirmButton;
	private Button payButton;
	/** 余额支付确认信息 **/
	LinearLayout payInfoLayout;
	LinearLayout payFooterLayout;
	TextView amountText;
	TextView accountBalanceText;
	TextView accountNameText;
	/** 付款账户 **/
	LoginInfo account;
	String accountName;
	String orderId;
	String orderNo;
	/** 支付金额 **/
	String amount;
	String date;
	/** 账户余额 **/
	String balance;
	/** 支付方式 **/
	int payMode = 1;
	/** 是否显示余额支付确认信息 **/
	boolean confirmed = false;
	/** 支付宝支付信息 **/
	PayInfo payInfo;
	String orderInfo;
	ProgressDialog progressDialog;
	int resultCode;
	String resultMessage;
	/** 支付宝支付结果 **/
	Handler payHandler = new UserPayResultHandler(this);

	/** 格式化金额 **/
	public static String formatMoney(String money, String pattern) {
		DecimalFormat df = new DecimalFormat(pattern);
		return ("".equals(money) || money == null) ? "" : df.format(Double
				.parseDouble(money));
	}

	private void initViews() {
		orderId = getIntent().getStringExtra("orderId");
		orderNo = getIntent().getStringExtra("orderNo");
		amount = getIntent().getStringExtra("cost");
		date = getIntent().getStringExtra("date");
		accountName = account.getLoginName();

		backLayout = (LinearLayout) findViewById(R.id.img_btn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("支付");
		orderNoText = (TextView) findViewById(R.id.tv_order_no);
		orderNoText.setText(orderNo);
		costText = (TextView) findViewById(R.id.tv_cost);
		costText.setText(amount + "元");
		dateText = (TextView) findViewById(R.id.tv_release_date);
		dateText.setText(date);
		balanceText = (TextView) findViewById(R.id.tv_balance);
		modeOneLayout = (LinearLayout) findViewById(R.id.layout_payment);
		modeTwoLayout = (LinearLayout) findViewById(R.id.pay_layout);
		modeThreeLayout = (LinearLayout) findViewById(R.id.layout_wechat);
		modeOneButton = (ImageView) findViewById(R.id.radioButton1);
		modeTwoButton = (ImageView) findViewById(R.id.radioButton2);
		modeThreeButton = (ImageView) findViewById(R.id.radioButton3);
		modeOneButton.setBackgroundResource(R.drawable.radio_button_checked);
		modeTwoButton.setBackgroundResource(R.drawable.radio_button);
		modeThreeButton.setBackgroundResource(R.drawable.radio_button);
		confirmButton = (Button) findViewById(R.id.btn_submit);
		payInfoLayout = (LinearLayout) findViewById(R.id.layout_submit_info);
		payFooterLayout = (LinearLayout) findViewById(R.id.confirmLayout);
		amountText = (TextView) findViewById(R.id.tv_amount);
		accountBalanceText = (TextView) findViewById(R.id.confirmText);
		accountNameText = (TextView) findViewById(R.id.pay_card);
		payButton = (Button) findViewById(R.id.submit_order);
	}

	private void initListeners() {
		backLayout.setOnClickListener(new BackClickListener3(this));
		modeOneLayout.setOnClickListener(new PayModeOneListener(this));
		modeTwoLayout.setOnClickListener(new PayModeTwoListener(this));
		modeThreeLayout.setOnClickListener(new PayModeThreeListener(this));
		confirmButton.setOnClickListener(new PayConfirmClickListener(this));
		payButton.setOnClickListener(new PayStartClickListener(this));
	}

	/**
	 * 查询账户余额
	 */
	private void loadBalance() {
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.progress_message), true);
		AccountApi.requestCensus(account, new UserPayBalanceHandler(this));
	}

	/**
	 * 使用账户余额支付
	 */
	final void requestPay() {
		AccountApi.payOrderByBalance(account, orderId, amount,
				new PayResultHandler3(this));
	}

	/**
	 * 支付宝支付：先生成订单的支付信息
	 */
	final void pay() {
		AccountApi.requestPayOrder(account, orderId, new UserPayResponseHandler(this));
	}

	/**
	 * 支付信息已生成，组成支付宝的订单信息
	 */
	final void onPayFinished() {
		orderInfo = "out_trade_no=\"" + payInfo.getOrderNo() + "\"&subject=\"订单支付\""
				+ "&body=\"订单" + orderNo + "\"&total_fee=\"" + payInfo.getOrderCost() + "\"";
	}

	/**
	 * 调用支付宝支付
	 */
	final void startPayTask() {
		new Thread(new UserPayTaskRunnable(this, orderInfo)).start();
	}

	@Override
	public void onBackPressed() {
		if (confirmed) {
			payInfoLayout.setVisibility(View.GONE);
			payFooterLayout.setVisibility(View.GONE);
			confirmed = false;
		} else {
			new AlertDialog.Builder(this).setMessage("确定放弃支付？")
					.setPositiveButton("确定", new FinishDialogClickListener(this))
					.setNegativeButton("取消", null).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		ActivityHelper.addActivity(this);
		account = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		initListeners();
		loadBalance();
	}
}
