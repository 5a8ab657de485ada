package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.text.DecimalFormat;

/**
 * 我的钱包：账户余额，进入余额明细
 */
public class UserPurseActivity extends BaseActivity {

	private LinearLayout backLayout;
	private TextView titleText;
	/** 显示余额 **/
	private TextView balanceText;
	/** 余额明细 **/
	private RelativeLayout moneyInfoLayout;
	private LinearLayout balanceLayout;
	private LoginInfo loginInfo;
	ProgressDialog progressDialog;
	int resultCode;
	String resultMessage;
	/** 余额 **/
	String balance;

	/** 格式化金额 **/
	public static String formatMoney(String money, String pattern) {
		DecimalFormat df = new DecimalFormat(pattern);
		return ("".equals(money) || money == null) ? "" : df.format(Double
				.parseDouble(money));
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.img_btn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("我的钱包");
		balanceLayout = (LinearLayout) findViewById(R.id.layout_payment);
		balanceText = (TextView) findViewById(R.id.tv_balance);
		moneyInfoLayout = (RelativeLayout) findViewById(R.id.rl_my_withdraw);
	}

	private void initListeners() {
		backLayout.setOnClickListener(new PurseBackClickListener2(this));
		balanceLayout.setOnClickListener(new EmptyClickListener(this));
		moneyInfoLayout.setOnClickListener(new OpenMoneyInfoClickListener(this));
	}

	/**
	 * 查询账户余额
	 */
	private void loadBalance() {
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.progress_message), true);
		AccountApi.requestCensus(loginInfo, new PurseBalanceHandler(this));
	}

	/**
	 * 显示余额
	 */
	final void showBalance() {
		balanceText.setText(StringUtils.isEmpty(balance) ? "0.00" : balance);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 余额明细返回时带回最新余额
		if (requestCode == 31 && resultCode == 32) {
			balance = formatMoney(data.getStringExtra("total"), "0.00");
			showBalance();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_purse);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		initListeners();
		loadBalance();
	}
}
