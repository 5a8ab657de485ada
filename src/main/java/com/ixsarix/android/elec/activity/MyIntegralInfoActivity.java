package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.IntegralAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.Integral;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的积分：积分总数和积分明细
 */
public class MyIntegralInfoActivity extends BaseActivity {

	private LinearLayout backLayout;
	private TextView titleText;
	/** 积分总数 **/
	TextView integralView;
	/** 积分明细 **/
	HeighListView integralList;
	private TextView emptyText;
	private LoginInfo loginInfo;
	/** 加载明细时的对话框 **/
	ProgressDialog dialogHelper;
	ProgressDialog progressDialog;
	int resultCode;
	/** 提示信息 **/
	String resultMessage;
	String total;
	List<Integral> integrals;
	IntegralAdapter adapter;

	/** 格式化数字 **/
	public static String formatAmount(String value, String pattern) {
		DecimalFormat df = new DecimalFormat(pattern);
		return ("".equals(value) || value == null) ? "" : df.format(Double
				.parseDouble(value));
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.img_btn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("我的积分");
		integralView = (TextView) findViewById(R.id.idTxtIntegral);
		integralList = (HeighListView) findViewById(R.id.hlv_money_info);
		emptyText = (TextView) findViewById(R.id.listview_empty);
	}

	/**
	 * 没有积分明细时显示提示
	 */
	final void updateListState() {
		emptyText.setVisibility(resultCode == 2 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 查询积分总数
	 */
	final void fetchIntegral() {
		AccountApi.requestCensus(loginInfo, new IntegralInfoResponseHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_info);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		backLayout.setOnClickListener(new IntegralInfoBackClickListener(this));
		dialogHelper = ProgressDialog.show(this, "", getResources().getString(
				R.string.load_tip), true);
		progressDialog = dialogHelper;
		OrderApi.getMyIntegralDetail(loginInfo, new IntegralDetailResponseHandler(this));
	}
}
