/*
 * Shows one of several text pages in a WebView, chosen by the "forType" string extra. The values
 * "1", "2" and "4" each set a matching title; any other value leaves the title unset. The back row
 * is made visible in every case. The page itself is loaded by AgreementPageLoader, constructed
 * with this activity. It is posted to the WebView's message queue after the cache is cleared, so
 * it runs after onCreate returns.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

/**
 * e电工软件许可及服务协议，公司介绍，新能量介绍
 */
public class AgreementsActivtiy extends Activity implements OnClickListener {

	String type;

	private TextView titleView;
	private LinearLayout backLayout;

	private void initViews() {
		titleView = (TextView) this.findViewById(R.id.actionbar_title);
		backLayout = (LinearLayout) this.findViewById(R.id.actionbar_home_bt);
	}

	private void setTitleByType() {
		// forType=1，e电工软件许可及服务协议
		if ("1".equals(type)) {
			titleView.setText("e电工软件许可及服务协议");
		} else if ("2".equals(type)) {
			titleView.setText("新能量介绍");
		} else if ("4".equals(type)) {
			titleView.setText("公司介绍");
		}
		backLayout.setVisibility(View.VISIBLE);
	}

	private void initListeners() {
		backLayout.setOnClickListener(this);
	}

	WebView webView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_bt:
			this.onBackPressed();
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityHelper.addActivity(this);
		setContentView(R.layout.activity_agreement);
		// Must be read before setTitleByType compares it; a missing extra gives null, and then no
		// title is set.
		type = getIntent().getStringExtra("forType");
		initViews();
		initListeners();
		setTitleByType();

		webView = (WebView) this.findViewById(R.id.agreement_wv);
		// Passing true also deletes the cached disk files, so the page is not served from an
		// earlier cache.
		webView.clearCache(true);
		webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		webView.post(new AgreementPageLoader(this));
	}
}
