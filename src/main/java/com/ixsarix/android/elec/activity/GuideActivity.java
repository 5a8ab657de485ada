package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ViewPagerAdapter;
import com.ixsarix.android.elec.common.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：首次使用时介绍主要功能，看完后进入主界面
 */
public class GuideActivity extends Activity implements View.OnClickListener {

	/** 已看过引导页的标识，存于退出登录时不清除的 elec_guide */
	static final String GUIDED = "GUIDED";
	static final String PREFS_NAME = "elec_guide";

	ViewPager viewPager;
	List<View> pages = new ArrayList<View>();
	private Button startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);
		ActivityHelper.addActivity(this);
		viewPager = (ViewPager) findViewById(R.id.guide_pager);
		startButton = (Button) findViewById(R.id.guide_start);
		// 每页一段介绍
		for (String text : getResources().getStringArray(R.array.guide_pages)) {
			TextView page = new TextView(this);
			page.setGravity(Gravity.CENTER);
			page.setText(text);
			pages.add(page);
		}
		viewPager.setAdapter(new ViewPagerAdapter(pages));
		startButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 未到最后一页时翻到下一页
		if (viewPager.getCurrentItem() < pages.size() - 1) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			return;
		}
		getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
				.putBoolean(GUIDED, true).commit();
		Intent intent = new Intent(this, FragmentMainActivity.class);
		startActivity(intent);
		finish();
	}
}
