package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

/**
 * 意向购买页面：显示传入的网址
 */
public class IntendBuyActivity extends Activity {

	private LinearLayout backLayout;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_intend_buy);
		ActivityHelper.addActivity(this);
		backLayout = (LinearLayout) findViewById(R.id.actionbar_home_bt);
		backLayout.setOnClickListener(new IntendBuyBackClickListener(this));
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new IntendBuyWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
