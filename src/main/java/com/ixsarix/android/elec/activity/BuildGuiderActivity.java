/*
 * Displays the bundled howbuildguider.html page in a full-screen WebView with pinch zoom enabled
 * but the on-screen zoom buttons hidden, under a fixed title and a back bar handled by
 * BuildGuiderBackListener.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BuildGuiderActivity extends Activity {
	private WebView webView;
	private TextView titleView;
	private LinearLayout backLayout;

	/**
	 * Hides the zoom buttons in one of two ways. Where WebView declares a private
	 * mZoomButtonsController field, it is replaced with a new controller whose zoom controls are
	 * already GONE. Where that field is missing, NoSuchFieldException leads to calling
	 * WebSettings.setDisplayZoomControls(false) by reflection. Every failure is only printed, so
	 * the buttons can stay visible without any error reaching the caller.
	 */
	public void hideZoomControls(WebView webview) {
		try {
			Field mZoomButtonsControllerField = WebView.class
					.getDeclaredField("mZoomButtonsController");
			mZoomButtonsControllerField.setAccessible(true);
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
					webview);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
			try {
				mZoomButtonsControllerField.set(webview,
						mZoomButtonsController);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			// Use reflection to remove the zoom control
			try {
				Method method = WebSettings.class.getMethod("setDisplayZoomControls",
						boolean.class);
				method.invoke(webview.getSettings(), false);
			} catch (SecurityException e1) {
				e.printStackTrace();
			} catch (NoSuchMethodException e1) {
				e.printStackTrace();
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guider);
		
		ActivityHelper.addActivity(this);

		webView = (WebView) findViewById(R.id.activity_build_guide_web);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		// Wide viewport plus overview mode lays the page out at its own width and then zooms out
		// to fit the screen.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		// Runs after setBuiltInZoomControls(true) so pinch zoom stays active while only the
		// buttons are hidden.
		hideZoomControls(webView);
		webView.requestFocus();
		webView.loadUrl("file:///android_asset/www/howbuildguider.html");

		titleView = (TextView) findViewById(R.id.activity_title_text);
		titleView.setText("如何建站");

		backLayout = (LinearLayout) findViewById(R.id.activity_title_back);
		backLayout.setOnClickListener(new BuildGuiderBackListener(this));
	}
}
