package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ToastUtils;

/**
 * 支付宝支付示例：发起一笔测试支付，查询是否存在支付宝账户
 */
public class PayDemoActivity extends Activity {

	/** 支付结果和查询结果 **/
	Handler handler = new PayResultHandler(this);
	ToastUtils commonHelper = ToastUtils.getInstance();

	/**
	 * 发起测试支付
	 */
	public void pay(View v) {
		String payInfo = "out_trade_no=\"DEMO" + System.currentTimeMillis()
				+ "\"&subject=\"测试的商品\"&body=\"该测试商品的详细描述\"&total_fee=\"0.01\"";
		new Thread(new PayTaskRunnable(this, payInfo)).start();
	}

	/**
	 * 查询终端设备是否存在支付宝认证账户
	 */
	public void check(View v) {
		new Thread(new PayAccountCheckRunnable(this)).start();
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setMessage("确定退出？")
				.setPositiveButton("确定", new PayDemoExitClickListener(this))
				.setNegativeButton("取消", null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_main);
	}
}
