package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.BizFile;
import com.ixsarix.android.elec.domain.BugInfo;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 缺陷记录查看（只读）
 */
public class RecordViewActivity extends Activity {

	/********缺陷编码Id***********/
	private String bugInfoId;
	private LoginInfo loginInfo;
	BugInfo bugInfo = new BugInfo();
	Integer result;
	String remark;
	ProgressDialog progressDialog;
	Handler handler = new RecordViewHandler(this);

	private TextView lineNameView;
	private TextView itemNameView;
	private TextView positionView;
	private TextView directionView;
	private TextView bugNameView;
	private TextView remarkView;
	private ImageView[] photoViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_record_chakan);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		bugInfoId = getIntent().getStringExtra("bugInfoId");
		bindViews();
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait), true);
		new RecordViewThread(this).start();
	}

	private void bindViews() {
		((TextView) findViewById(R.id.nav_title_text)).setText("记录查看");
		findViewById(R.id.back_btn).setOnClickListener(new RecordViewBackListener(this));
		lineNameView = (TextView) findViewById(R.id.modify_line);
		itemNameView = (TextView) findViewById(R.id.modify_item);
		positionView = (TextView) findViewById(R.id.modify_position);
		directionView = (TextView) findViewById(R.id.modify_direction);
		bugNameView = (TextView) findViewById(R.id.modify_bug);
		remarkView = (TextView) findViewById(R.id.modify_memo);
		photoViews = new ImageView[] { (ImageView) findViewById(R.id.modify_photo_view1),
				(ImageView) findViewById(R.id.modify_photo_view2),
				(ImageView) findViewById(R.id.modify_photo_view3) };
		photoViews[0].setOnClickListener(new RecordViewFirstImageListener(this));
		photoViews[1].setOnClickListener(new RecordViewSecondImageListener(this));
		photoViews[2].setOnClickListener(new RecordViewThirdImageListener(this));
	}

	/**********************加载缺陷信息**********************/
	final void loadBugInfo() {
		try {
			Map<String, Object> resultMap = BugTowerApi.fetchBugInfo(loginInfo, bugInfoId);
			result = Integer.parseInt(String.valueOf(resultMap.get("result")));
			remark = (String) resultMap.get("remark");
			if (1 == result) {
				bugInfo = (BugInfo) resultMap.get("info");
			}
		} catch (HttpHostConnectException e) {
			result = -10;
			remark = getResources().getString(R.string.net_error);
			e.printStackTrace();
		} catch (Exception e) {
			result = 500;
			remark = getResources().getString(R.string.data_error);
			e.printStackTrace();
		}
	}

	/*********************显示缺陷信息***********************/
	final void showBugInfo() {
		lineNameView.setText(bugInfo.getLineName());
		itemNameView.setText(bugInfo.getItemName());
		positionView.setText(LookupTables.positionNameMap.get(bugInfo.getPosition()));
		directionView.setText(LookupTables.directionNameMap.get(bugInfo.getDirection()));
		bugNameView.setText(bugInfo.getBugName());
		remarkView.setText(bugInfo.getRemark());
		List<BizFile> photos = bugInfo.getFile();
		for (int i = 0; photos != null && i < photos.size() && i < photoViews.length; i++) {
			ImageLoader.displayImage(photos.get(i).getFileUrl(), photoViews[i],
					R.drawable.add_photo_back, R.drawable.add_photo_back);
		}
	}
}
