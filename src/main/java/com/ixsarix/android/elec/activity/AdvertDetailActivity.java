/*
 * Shows an activity's detail page in a WebView. onCreate builds the views, wires the back button
 * and sets a fixed title. It then configures overlay scrollbars, wide viewport, overview mode,
 * single-column layout and zoom controls, with JavaScript enabled and file access disabled.
 * Finally it loads the string passed under "activityHtml", which AdvertActivity fills from the
 * activity's content HTML.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

/**
 * 广告详情页面
 */
public class AdvertDetailActivity extends Activity implements OnClickListener {

	private LinearLayout backLayout;
	private TextView titleView;

	private WebView webView;

	private void initViews() {
		backLayout = (LinearLayout) this.findViewById(R.id.actionbar_home_bt);
		titleView = (TextView) this.findViewById(R.id.actionbar_title);
		webView = (WebView) this.findViewById(R.id.webView1);
	}

	private void initListeners() {
		backLayout.setOnClickListener(this);
	}

	private void setTitleText() {
		titleView.setText("活动详情");
	}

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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_adv_detail);
		ActivityHelper.addActivity(this);
		initViews();
		initListeners();
		setTitleText();
		// Overlay scrollbars are drawn inside the content area, so they take no extra layout
		// width.
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		// 设置WebView属性，允许执行js脚本
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		// Together with the wide viewport setting, this makes pages open zoomed out to fit the
		// screen width.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDisplayZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(true);
		// The extra is handed to loadUrl, so it is treated as a URL. If the intent lacks the
		// extra, null is passed.
		webView.loadUrl(getIntent().getStringExtra("activityHtml"));
	}
}
