/*
 * Date-range search form for route tasks. Tapping either date field opens a picker through that
 * field's click listener, and onActivityResult writes the returned value into the matching field.
 * The submit and back listeners work from these fields and from the values read out of the intent.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

public class RouteManageSearchActivity extends Activity {

	// 内容布局 
	EditText startDateEdit;
	EditText endDateEdit;

	private Button searchButton;

	// 头部布局 
	private TextView titleView;
	private LinearLayout topLayout;

	private Intent intent;

	// 巡检日期
	String startDateStr;
	String endDateStr;

	String activityType;

	/**
	 * Read from "stationType" with a default of 0, unlike the default of 1 used by the list
	 * screens.
	 */
	int stationType;

	int fromType;

	private void bindViews() {

		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		titleView = (TextView) findViewById(R.id.titlePanel_Title);
		titleView.setText(R.string.route_search_title);

		endDateEdit = (EditText) findViewById(R.id.Routesearchededittext01);
		startDateEdit = (EditText) findViewById(R.id.Routesearchededittext00);
		searchButton = (Button) findViewById(R.id.Routesearchbutton);
	}

	private void bindListeners() {
		topLayout
				.setOnClickListener(new RouteManageSearchBackClickListener(this));
		searchButton
				.setOnClickListener(new RouteManageSearchSubmitClickListener(
						this));

		startDateEdit
				.setOnClickListener(new RouteManageSearchStartTimeClickListener(
						this));
		endDateEdit
				.setOnClickListener(new RouteManageSearchEndTimeClickListener(
						this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 41 belongs to the start field and 42 to the end field, and only result code
		// 20 is accepted. The date comes from the "timeValue" extra; any other combination leaves
		// both fields unchanged.
		if (requestCode == 41 && resultCode == 20) {
			String date = data.getStringExtra("timeValue");
			startDateEdit.setText(date);
		} else if (requestCode == 42 && resultCode == 20) {
			String date = data.getStringExtra("timeValue");
			endDateEdit.setText(date);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Requested before super.onCreate and setContentView, because a window feature must be set
		// before any content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hostpollingmanagesearch);
		ActivityHelper.addActivity(this);

		bindViews();
		bindListeners();

		intent = this.getIntent();
		activityType = intent.getStringExtra("activityType");
		
		// A missing extra leaves stationType at 0 and fromType at 1.
		stationType = intent.getIntExtra("stationType", 0);
		fromType = intent.getIntExtra("fromType", 1);
		
	}
}
