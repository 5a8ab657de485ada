/*
 * Manages the signed-in user's bank cards on one screen: it lists the cards, binds a new card, and
 * unbinds a chosen card, all through AccountApi calls that carry the stored loginInfo. Each
 * request has its own response handler field, built with this activity at construction, so a
 * request's result is processed outside these methods. onCreate loads loginInfo, then finds the
 * views, then wires the listeners, then starts the first list request, in that order. A popup
 * layer made of popupMask and popupBackground is tracked by isPopupShown, and the back key closes
 * it before it leaves the screen. A bank name picked on another screen comes back through
 * onActivityResult and is shown in bankNameView.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankListAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.Bank;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

/**
 * 用户银行卡的控制类
 *
 */
public class UserAccountActivity extends BaseActivity {

	/**
	 * Set to null whenever a new bank name arrives in onActivityResult, so an old type is never
	 * left paired with the new name.
	 */
	String bankType;
	/** 监听解除绑定响应结果  **/
	private final TextHttpResponseHandler submitHandler = new UserAccountDeleteBankHandler(this);
	/** 监听绑定响应结果 **/
	private final TextHttpResponseHandler bindHandler = new UserAccountSubmitHandler(this);
	/** 监听对卡的查询结果 **/
	private final TextHttpResponseHandler listHandler = new UserAccountLoadHandler(this);
	/** 显示标题 **/
	private TextView titleView;
	/**
	 * Its click goes to UserAccountPanelToggleListener.
	 */
	private TextView cardNumberView;
	/**
	 * Its click goes to UserAccountSaveListener.
	 */
	private TextView balanceView;
	/** 银行列表 **/
	HeighListView bankListView;
	/** 显示姓名 **/
	private TextView nameView;
	/**
	 * bindCardLayout, modifyLayout, accountLayout, changePwdLayout and resetLayout are the five
	 * rows that resetBankBackgrounds repaints, and each row has its own click listener.
	 */
	RelativeLayout bindCardLayout;
	LinearLayout accountFormPanel;
	RelativeLayout changePwdLayout;
	/** 标题左侧的返回布局 **/
	private LinearLayout titleLayout;
	/** 标题右侧的按钮 **/
	private ImageButton headerButton;
	/**
	 * Holds the "name" extra from the result with request and result code 305.
	 */
	String bankName;
	/** 银行卡密码 **/
	EditText bankInfoEdit;
	/** 银行卡号 **/
	EditText  bankNoEdit;
	/** 弹出层 **/
	FrameLayout popupMask;
	/** 弹出层的背景 **/
	FrameLayout popupBackground;
	LinearLayout bankChoosePanel;
	/** 账户姓名 **/
	EditText accountNameEdit;
	/** 选择银行的布局 **/
	private RelativeLayout bankLayout;
	/** 显示银行名称 **/
	TextView bankNameView;
	/** 弹出层是否显示 **/
	boolean isPopupShown = false;
	/** 待解除绑定的银行卡 **/
	Bank selectedBank;
	Bank newBank;
	/** 进度对话框 **/
	ProgressDialog progressDialog;
	/** 显示选中的银行卡类别索引* */
	int cardTypeIndex;
	int selectedIndex;
	String bankCode;
	/** 登录用户信息 **/
	private LoginInfo loginInfo;
	RelativeLayout modifyLayout;
	RelativeLayout accountLayout;
	RelativeLayout resetLayout;
	/** 保存银行的列表数据 **/
	List<Bank> bankList;
	/** 保存银行列表的适配器 **/
	BankListAdapter bankListAdapter;
	/**
	 * Obtained in onCreate and set to WRAP_CONTENT mode before the first load starts.
	 */
	LoadingHelper statusView;
	int pendingCount;
	/** 弹出层的状态：1 填写账户，2 选择银行 **/
	int panelMode;
	int operationResult;
	int resultCode;
	String resultMessage;

	/** 初始化控件 **/
	private void initViews() {

		// findViewById only finds views after setContentView has inflated activity_user_account,
		// so onCreate must call this after that point.
		titleLayout = (LinearLayout) findViewById(R.id.left_rl);
		headerButton = (ImageButton) findViewById(R.id.right_btn);
		// Turns the right header button into a visible edit button, since the shared title layout
		// may have it hidden.
		headerButton.setBackgroundResource(R.drawable.edit_btn);
		headerButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.title_text_tv);
		titleView.setText("我的银行卡");
		bankListView = (HeighListView) findViewById(R.id.bank_list_lv);
		popupMask = (FrameLayout) findViewById(R.id.select_bank_expand_fl);
		popupBackground = (FrameLayout) findViewById(R.id.sys_flag_fl);
		cardNumberView = (TextView) findViewById(R.id.bank_account_tv);
		balanceView = (TextView) findViewById(R.id.ushield_balance_tv);
		accountNameEdit = (EditText) findViewById(R.id.account_name_et);
		bankNoEdit = (EditText) findViewById(R.id.bank_account_et);
		nameView = (TextView) findViewById(R.id.account_user_name_tv);
		bankInfoEdit = (EditText) findViewById(R.id.bank_account_pw_et);
		bankLayout = (RelativeLayout) findViewById(R.id.bank_name_rl);
		bankNameView = (TextView) findViewById(R.id.bank_name_tv);
		accountFormPanel = (LinearLayout) findViewById(R.id.bank_card_ll);
		bankChoosePanel = (LinearLayout) findViewById(R.id.bank_pw_ll);
		bindCardLayout = (RelativeLayout) findViewById(R.id.bind_ll);
		modifyLayout = (RelativeLayout) findViewById(R.id.delete_ll);
		accountLayout = (RelativeLayout) findViewById(R.id.bank_account_ll);
		changePwdLayout = (RelativeLayout) findViewById(R.id.reset_bind_ll);
		resetLayout = (RelativeLayout) findViewById(R.id.bank_reset_ll);
	}

	/**
	 * 设置按钮监听器
	 */
	private void initListeners() {
		// Every view used here is assigned in initViews, which must run first; if it does not,
		// each setOnClickListener call throws a NullPointerException.
		titleLayout.setOnClickListener(new UserAccountBackListener(this));
		headerButton.setOnClickListener(new UserAccountEditToggleListener(this));
		cardNumberView.setOnClickListener(new UserAccountPanelToggleListener(this));
		balanceView.setOnClickListener(new UserAccountSaveListener(this));
		bankLayout.setOnClickListener(new UserAccountBankSwitchListener(this));
		bankNameView.setOnClickListener(new OpenChooseBankListener(this));
		// Each of the five bank rows gets its own listener class.
		modifyLayout.setOnClickListener(new AgriBankSelectListener(this));
		bindCardLayout.setOnClickListener(new ChinaBankSelectListener(this));
		accountLayout.setOnClickListener(new CcbBankSelectListener(this));
		changePwdLayout.setOnClickListener(new CommBankSelectListener(this));
		resetLayout.setOnClickListener(new UserAccountBankListener(this));
	}

	/**
	 * 提交银行卡绑定
	 * @param bank
	 */
	void addBank(Bank bank) {
		// Shows an indeterminate, non-cancelable-by-default spinner and keeps it in
		// progressDialog, replacing any earlier reference, before the bind request leaves.
		progressDialog = ProgressDialog.show(UserAccountActivity.this, "", getResources().getString(
				R.string.toast_msg_submitting), true);
		AccountApi.addBankAccount(loginInfo, bank, bindHandler);
	}

	/**
	 * 重新设置背景
	 */
	final void resetBankBackgrounds() {
		// Repaints all five rows opaque white ("#ffffff").
		modifyLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		bindCardLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		accountLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		changePwdLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		resetLayout.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	/**
	 * 清空并重新加载银行卡列表
	 */
	final void reloadBanks() {
		// bankList stays null until something assigns it, so the guard lets a reload run before
		// any list exists; when it does exist it is emptied first so the new response does not add
		// to old entries.
		if (bankList != null) {
			bankList.clear();
		}
		loadBankList();
	}

	/**
	 * 解除绑定所选的银行卡
	 */

	private void submitSelectedBank() {
		// Reads selectedBank, so selectBank must set that field before calling this.
		AccountApi.deleteBankAccount(loginInfo, selectedBank, submitHandler);
	}

	/**
	 * 加载银行卡
	 */

	void loadBankList() {
		// The first load and every reload send their response to the same listHandler.
		AccountApi.requestMyAccount(loginInfo, listHandler);
	}

	/**
	 * 解除绑定银行卡
	 * @param bank
	 */
	public void selectBank(Bank bank) {
		// The order is dialog, then selectedBank, then request, because submitSelectedBank reads
		// the field that is set here.
		progressDialog = ProgressDialog.show(UserAccountActivity.this, "", getResources().getString(
				R.string.toast_msg_submitting), true);
		selectedBank = bank;
		submitSelectedBank();
	}

	/**
	 * 显示所选的银行名称
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 305; any other result is ignored and the shown bank name is kept.
		if (requestCode == 305 && resultCode == 305) {
			bankName = data.getStringExtra("name");
			bankType = null;
			bankNameView.setText(bankName);
		}
	}

	@Override
	public void onBackPressed() {
		// With the popup open, back only hides both of its layers and stays on this screen.
		if (isPopupShown) {
			popupMask.setVisibility(View.GONE);
			popupBackground.setVisibility(View.GONE);
			isPopupShown = false;
		} else {
			// Result 30 is the value UserGetMoneyActivity checks, together with request 29, to
			// reload its withdrawal accounts.
			setResult(30);
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无标题栏
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_account);
		ActivityHelper.addActivity(this);
		// 获取用户的登录信息
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		statusView = LoadingHelper.getInstance(this);
		statusView.setMode(ViewGroup.LayoutParams.WRAP_CONTENT);
		initViews();
		initListeners();
		// Starts the first list request only after the views and listeners exist.
		loadBankList();

	}
}
