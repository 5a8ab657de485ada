/*
 * Shows a full-screen advert described by the launching intent. The intent carries either a
 * serialized ElecActivity under "popActivity", whose image ImageLoader displays from getFile1, or
 * a drawable resource id under "imageRes". Tapping the image opens the activity's HTML in
 * AdvertDetailActivity when popActivity is present, and TreatInfoActivity otherwise. Closing
 * finishes at once for a popActivity advert. Otherwise it first shows an explanatory dialog, whose
 * button AdvertDialogClickListener handles. onCreate must read both extras before initViews,
 * because initViews chooses the image source from them.
 */
package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.domain.ElecActivity;

/**
 * 广告页面
 */
public class AdvertActivity extends BaseActivity implements OnClickListener {

	private ImageView closeView;
	private ImageView advertView;

	private ElecActivity popActivity;
	private int imageRes;

	private Intent intent;

	private void initViews() {
		closeView = (ImageView) findViewById(R.id.close_iv);
		advertView = (ImageView) findViewById(R.id.advert_iv);

		if (popActivity != null || imageRes == 0) {
			ImageLoader.displayImage(popActivity.getFile1(), advertView);
		} else {
			// This branch runs only when popActivity is null and imageRes is non-zero, for example
			// when the launcher passes a drawable id.
			advertView.setImageResource(imageRes);
		}

	}

	private void initListeners() {
		closeView.setOnClickListener(this);// 关闭
		advertView.setOnClickListener(this);// 广告
	}

	private void showCloseDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("关闭后，你还可以在“我的e电工”中打开“隐患上报”功能");
		builder.setTitle("提示");
		builder.setPositiveButton("知道了", new AdvertDialogClickListener(this));
		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_iv:
			if (popActivity != null) {
				finish();
			} else {
				showCloseDialog();
			}
			break;
		case R.id.advert_iv:
			if (popActivity == null) {
				intent = new Intent(AdvertActivity.this, TreatInfoActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent();
				// AdvertDetailActivity reads this value back under the same key "activityHtml".
				intent.putExtra("activityHtml", popActivity.getContentHtml());
				intent.setClass(AdvertActivity.this, AdvertDetailActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_advert);
		ActivityHelper.addActivity(this);
		// A missing extra yields null, which selects the resource-image path and the close dialog.
		popActivity = (ElecActivity) getIntent().getSerializableExtra("popActivity");
		// The default 0 means no resource was supplied.
		imageRes = getIntent().getIntExtra("imageRes", 0);
		initViews();
		initListeners();
	}

}
