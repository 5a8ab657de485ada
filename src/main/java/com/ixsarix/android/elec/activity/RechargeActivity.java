package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 账户充值：选择充值方式（1 微信，2 支付宝），提交充值订单后通过支付宝支付
 */
public class RechargeActivity extends BaseActivity {

	private LinearLayout backLayout;
	private TextView titleText;
	/** 充值金额 **/
	private EditText amountEdit;
	private LinearLayout typeOneLayout;
	private LinearLayout typeTwoLayout;
	ImageView typeOneButton;
	ImageView typeTwoButton;
	private Button submitButton;
	private LoginInfo loginInfo;
	/** 充值方式 **/
	int rechargeType = 2;
	/** 充值订单号 **/
	String orderNo;
	String amount;
	ProgressDialog progressDialog;
	int resultCode;
	String resultMessage;
	/** 支付结果 **/
	Handler handler = new PayResultHandler2(this);
	private final TextHttpResponseHandler rechargeHandler = new RechargeResponseHandler(this);

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.img_btn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("充值");
		amountEdit = (EditText) findViewById(R.id.amountEditText);
		typeOneLayout = (LinearLayout) findViewById(R.id.layout_wechat);
		typeTwoLayout = (LinearLayout) findViewById(R.id.pay_layout);
		typeOneButton = (ImageView) findViewById(R.id.radioButton1);
		typeTwoButton = (ImageView) findViewById(R.id.radioButton2);
		typeOneButton.setBackgroundResource(R.drawable.radio_button);
		typeTwoButton.setBackgroundResource(R.drawable.radio_button_checked);
		submitButton = (Button) findViewById(R.id.btn_submit);
	}

	private void initListeners() {
		backLayout.setOnClickListener(new RechargeBackClickListener(this));
		typeOneLayout.setOnClickListener(new RechargeTypeOneClickListener(this));
		typeTwoLayout.setOnClickListener(new RechargeTypeTwoClickListener(this));
		submitButton.setOnClickListener(new RechargeSubmitClickListener(this));
	}

	/**
	 * 提交充值订单
	 */
	final void submitRecharge() {
		orderNo = "CZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
				+ (1000 + new Random().nextInt(9000));
		amount = amountEdit.getText().toString().trim();
		AccountApi.submitRecharge(loginInfo, orderNo, amount,
				String.valueOf(rechargeType), rechargeHandler);
	}

	/**
	 * 通过支付宝支付充值订单
	 */
	final void pay() {
		String payInfo = "out_trade_no=\"" + orderNo + "\"&subject=\"账户充值\""
				+ "&body=\"电工帮账户充值\"&total_fee=\"" + amount + "\"";
		new Thread(new AlipayPayRunnable(this, payInfo)).start();
	}

	/**
	 * 支付成功，返回余额页面刷新
	 */
	final void onPaySuccess() {
		setResult(34);
		finish();
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setMessage("确定放弃本次充值？")
				.setPositiveButton("确定", new RechargeExitDialogListener(this))
				.setNegativeButton("取消", null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		initListeners();
	}
}
