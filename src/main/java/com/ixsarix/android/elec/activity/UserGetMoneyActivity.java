/*
 * Lets the user withdraw money from their balance to one of their accounts. onCreate loads
 * loginInfo, finds the views, wires the listeners, shows a progress dialog and requests the
 * account list, whose result goes to loadCardsHandler. submitWithdraw sends selectedAccount and
 * the typed amount to withdrawHandler. updateHints shows the formatted total balance, and it picks
 * the account hint from accountState. A popup panel (bankPanel plus bankPanelMask) is tracked by
 * isPanelShown. When account management returns, the list is reloaded.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Bank;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.DecimalFormat;
import java.util.List;

public class UserGetMoneyActivity extends BaseActivity {

	/** 获取银行列表的监听 **/
	private final TextHttpResponseHandler loadCardsHandler = new GetMoneyBankListHandler2(this);
	/** 提交的响应监听 **/
	private final TextHttpResponseHandler withdrawHandler = new GetMoneyResponseHandler(this);
	/** 返回 **/
	private LinearLayout backLayout;
	/** 提现的金额 **/
	EditText amountEdit;
	/** 显示余额 **/
	private TextView balanceView;
	/**
	 * Its click goes to GetMoneyHidePanelListener.
	 */
	private TextView feeView;
	/**
	 * Its click goes to GetMoneySelectedBankListener.
	 */
	private TextView limitView;
	/** 选择提现账号 **/
	RelativeLayout accountLayout;
	/** 选择银行卡种类 **/
	HeighListView cardListView;
	LinearLayout cardPanel;
	/** 提现账号的提示 **/
	private TextView hintView;
	/**
	 * Loaded in onCreate; both AccountApi requests in this class send it.
	 */
	LoginInfo loginInfo;
	/**
	 * A TextView despite its name; its click goes to GetMoneyAddAccountListener.
	 */
	private TextView hintLayout;
	/** 账号数据 **/
	List<Bank> bankList;
	/** 卡的适配器 **/
	BankAdapter bankAdapter;
	/** 主布局的标题 **/
	private TextView titleView;
	/** 进度条 **/
	ProgressDialog progressDialog;
	/** 提交的按钮控件 **/
	private Button submitButton;
	/** 显示银行卡的列表 **/
	HeighListView bankListView;
	/** 所选择的序号项 **/
	int selectedIndex = -1;
	/** 弹出面板是否显示 **/
	boolean isPanelShown = false;
	/** 总共的余额 **/
	String totalBalance;
	/** 选中的提现账号 **/
	String selectedAccount;
	/** 弹出面板 **/
	FrameLayout bankPanel;
	/** 弹出面板的背景 **/
	FrameLayout bankPanelMask;
	/** 银行卡号 **/
	String selectedCardNo;
	/**
	 * 1 shows "please choose an account" and 2 shows "no account available"; any other value
	 * leaves hintView's text unchanged.
	 */
	int accountState;
	int withdrawResult;
	String resultMessage;
	/** 格式化金额 **/
	public static String formatMoney(String money, String pattern) {
		// The pattern is parsed first, then null or empty input returns "" without parsing. For
		// example, ("1234.5", "0.00") gives "1234.50" and ("7", "0.00") gives "7.00". A
		// non-numeric string makes Double.parseDouble throw NumberFormatException.
		DecimalFormat df = new DecimalFormat(pattern);
		
		if ("".equals(money) || money == null) {
			return "";
		} else {
			return df.format(Double.parseDouble(money));
		}
	}

	/***
	 * 初始化
	 */
	private void initViews() {
		// The "total" extra may be absent, leaving totalBalance null; updateHints checks for that.
		totalBalance = getIntent().getStringExtra("total");
		backLayout = (LinearLayout) findViewById(R.id.left_rl);
		titleView = (TextView) findViewById(R.id.title_text_tv);
		titleView.setText("提现");
		amountEdit = (EditText) findViewById(R.id.um_amount_et);
		cardListView = (HeighListView) findViewById(R.id.bank_list_lv);
		bankListView = (HeighListView) findViewById(R.id.um_bank_list_lv);
		accountLayout = (RelativeLayout) findViewById(R.id.um_did_rl);
		hintLayout = (TextView) findViewById(R.id.active_time_tv);
		bankPanelMask = (FrameLayout) findViewById(R.id.sys_flag_fl);
		bankPanel = (FrameLayout) findViewById(R.id.auth_expand_fl);
		cardPanel = (LinearLayout) findViewById(R.id.um_did_ll);
		hintView = (TextView) findViewById(R.id.am_taller_tv);
		feeView = (TextView) findViewById(R.id.bank_account_tv);
		limitView = (TextView) findViewById(R.id.ushield_balance_tv);
		balanceView = (TextView) findViewById(R.id.um_balance_tv);
		submitButton = (Button) findViewById(R.id.cl_btn);
	}

	/**
	 * 设置按钮监听
	 */
	private void initListeners() {
		backLayout.setOnClickListener(new UserGetMoneyBackListener(this));
		submitButton.setOnClickListener(new GetMoneySubmitListener(this));
		accountLayout.setOnClickListener(new GetMoneyBankToggleListener(this));
		hintLayout.setOnClickListener(new GetMoneyAddAccountListener(this));
		// The two list views get different item listeners: cardListView uses
		// GetMoneyBankItemClickListener2 and bankListView uses GetMoneyShowPanelItemListener.
		cardListView.setOnItemClickListener(new GetMoneyBankItemClickListener2(this));
		bankListView.setOnItemClickListener(new GetMoneyShowPanelItemListener(this));
		feeView.setOnClickListener(new GetMoneyHidePanelListener(this));
		limitView.setOnClickListener(new GetMoneySelectedBankListener(this));
		hintView.setOnClickListener(new GetMoneyAddAccountClickListener(this));
	}

	/**
	 * 加载提现帐号
	 */

	private void loadWithdrawAccounts() {
		AccountApi.requestMyAccount(loginInfo, loadCardsHandler);
	}

	/**
	 * 提交提现申请
	 */
	final void submitWithdraw() {
		// Sends the amount exactly as typed, with no formatting, together with the current
		// selectedAccount.
		AccountApi.requestPayDetail(loginInfo, selectedAccount, amountEdit.getText().toString(), withdrawHandler);
	}

	/**
	 * 在界面上显示所选择的提示信息
	 */
	protected void updateHints() {
		// When the total is null or empty the balance view keeps its layout text rather than
		// showing "".
		if (!StringUtils.isEmpty(totalBalance)) {
			balanceView.setText(formatMoney(totalBalance, "0.00"));
		}
		if (accountState == 1) {
			hintView.setText("请选择提现账号");
		} else if (accountState == 2) {
			hintView.setText("无提现帐号可用，请至【提现账号管理】中进行维护");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On request 29 with result 30, the old choice is cleared first so it cannot be submitted
		// against the reloaded list.
		if (requestCode == 29 && resultCode == 30) {
			selectedAccount = null;
			loadWithdrawAccounts();
		}
	}

	@Override
	public void onBackPressed() {
		// With the panel open, back only hides the panel and its mask.
		if (isPanelShown) {
			bankPanel.setVisibility(View.GONE);
			bankPanelMask.setVisibility(View.GONE);
			isPanelShown = false;
		} else {
			// Returns 34 to the caller and finishes without calling super.onBackPressed.
			setResult(34);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_getmoney);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		initListeners();
		// Shown before the first request; it is kept in the field so that later code can reach the
		// same dialog.
		progressDialog = ProgressDialog.show(UserGetMoneyActivity.this, "", getResources().getString(
				R.string.toast_msg_submitting), true);
		loadWithdrawAccounts();
	}

}
