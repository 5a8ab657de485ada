/*
 * Runs a two-tab screen for substation inspection tasks and swaps one of three fragments into a
 * single container. onCreate inflates the layout, registers with ActivityHelper and takes the
 * support fragment manager. It then runs initViews to copy the intent extras into the public state
 * fields and bind views, setListeners to wire clicks, and updateTabState to pick the first tab and
 * fragment from the stationType/fromType pair. Later clicks in onClick rewrite the same fields,
 * recolour the tab labels, underlines and bottom menu, and replace the container's fragment under
 * the tag "fragmentName".
 */
package com.ixsarix.android.elec.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.fragment.ApplyBindingLeaderFragment;
import com.ixsarix.android.elec.fragment.PollingStationFragment;
import com.ixsarix.android.elec.fragment.StationMaintainFragment;

/**
 * 变电站巡检任务
 */
public class SubstationRoomPollingActivity extends FragmentActivity implements View.OnClickListener {
	/** 上部：回退按钮 **/
	private LinearLayout backLayout;
	/**
	 * The help button gets its own SubstationRoomPollingClickListener instead of this activity's
	 * onClick, so it has no case in the switch below.
	 */
	private ImageButton helpButton;
	private TextView titleText;

	/** 两个tab页 **/
	private RelativeLayout layoutOne;
	/**
	 * The first tab always stands for stationType 2 and the second for stationType 1; the click
	 * handlers and updateTabState highlight one or the other by that value.
	 */
	private RelativeLayout layoutTwo;
	/** 底部栏，第一个tab页时隐藏 **/
	private RelativeLayout subPanel;

	/** 切换tab的标签页下部分割线 **/
	private View lineOne;
	/**
	 * Underlines below the two tabs; the selected tab's line is painted "#e45331" and the other
	 * stays "#b3b3b3".
	 */
	private View lineTwo;

	/** tab标签 **/
	private TextView labelOne;
	private TextView labelTwo;

	/** 底部的菜单项 **/
	private TextView textApplyBinding;
	private TextView textMaintain;
	private TextView textPolling;

	/** 站点类型 **/
	public int stationType = 2;
	/** 巡检方式 **/
	public int inType = 1;
	/** 任务来源 **/
	public int fromType = 1;

	/**
	 * Both dates come from the intent and are public, so other classes can read them. Tab clicks
	 * and the polling menu reset them to "", but the maintain and apply-binding menus leave them
	 * as they are.
	 */
	public String startDate;
	public String endDate;

	/** 填充内容的容器 **/
	private Fragment currentFragment;
	/**
	 * Set in onCreate before updateTabState, which dereferences it. A new transaction is begun for
	 * every switch, because a FragmentTransaction can be committed only once.
	 */
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;

	private void initViews() {
		// Must run after setContentView, since every findViewById below looks in the inflated
		// layout and would return null before it.
		Intent intent = this.getIntent();

		// A missing extra gives inType 0, not the field initializer's 1. Missing stationType and
		// fromType give 2 and 1, which selects the first branch of updateTabState (first tab,
		// polling).
		inType = intent.getIntExtra("inType", 0);
		startDate = intent.getStringExtra("startDateStr");
		endDate = intent.getStringExtra("endDateStr");
		stationType = intent.getIntExtra("stationType", 2);
		fromType = intent.getIntExtra("fromType", 1);

		// The back control reuses the layout id NetworkAssessmentReportLayout; onClick matches on
		// that id to call onBackPressed.
		backLayout = (LinearLayout) findViewById(R.id.NetworkAssessmentReportLayout);
		titleText =  (TextView) findViewById(R.id.crudDetailReportTitle);
		titleText.setText("变电站巡检任务");

		helpButton = (ImageButton) findViewById(R.id.button_help);
		helpButton.setBackgroundResource(R.drawable.button_help);
		helpButton.setVisibility(View.VISIBLE);

		layoutOne = (RelativeLayout) findViewById(R.id.SubstationRoomPollingMenu001);
		layoutTwo = (RelativeLayout) findViewById(R.id.SubstationRoomPollingMenu002);

		lineOne = (View) findViewById(R.id.line_one);
		lineTwo = (View) findViewById(R.id.line_two);

		labelOne = (TextView) findViewById(R.id.substationRoomPollingLable001);
		labelTwo = (TextView) findViewById(R.id.SubstationRoomPollingLable002);

		textApplyBinding = (TextView) findViewById(R.id.substationRoomPollingMenu003);
		textMaintain = (TextView) findViewById(R.id.substationRoomPollingMenu004);
		textPolling = (TextView) findViewById(R.id.substationRoomPollingMenu005);

		subPanel = (RelativeLayout) findViewById(R.id.SubstationRoomPollingLayout001);
	}

	private void setListeners() {
		// Needs initViews to have run first, or these views are still null.
		textApplyBinding.setOnClickListener(this);
		textMaintain.setOnClickListener(this);
		textPolling.setOnClickListener(this);

		layoutOne.setOnClickListener(this);
		layoutTwo.setOnClickListener(this);

		backLayout.setOnClickListener(this);
		helpButton.setOnClickListener(new SubstationRoomPollingClickListener(
				this));
	}

	/**
	 * 检查GPS是否开启，未开启时打开位置设置。
	 */
	final void checkGps() {
		// If the GPS provider is enabled, only a toast is shown. Otherwise the system location
		// settings screen is started, and the method returns without waiting for the user.
		LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		boolean gpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

		if (gpsEnabled) {
			ToastUtils.show(this, "GPS已经开启");
		} else {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			this.startActivity(intent);
		}
	}

	/**
	 * 重置标签颜色
	 */
	private void resetColors() {
		// Puts both tabs and all three menu items back to their unselected colours. Each caller
		// then highlights exactly one tab and one menu item, so this must run before those
		// highlight calls.
		lineOne.setBackgroundColor(Color.parseColor("#b3b3b3"));
		lineTwo.setBackgroundColor(Color.parseColor("#b3b3b3"));
		labelOne.setTextColor(Color.parseColor("#999999"));
		labelTwo.setTextColor(Color.parseColor("#999999"));

		textApplyBinding.setTextColor(Color.parseColor("#ffffff"));
		textMaintain.setTextColor(Color.parseColor("#ffffff"));
		textPolling.setTextColor(Color.parseColor("#ffffff"));
	}

	/**
	 * tab标签、下标的切换
	 */
	public void updateTabState() {

		// Chooses a branch by the (stationType, fromType) pair: (2,1) and (2,4) show polling on
		// tab one with the panel hidden; (1,2) and (1,7) show polling on tab two with the panel
		// shown; (1,5) shows apply-binding; (2,3) and (1,6) show maintain; (1,1) and (1,4) are
		// rewritten to (2,4). No pair outside this list matches, and then no fragment is added.
		// resetColors is not called here, so the unselected colours come from the layout.
		if (StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& stationType == 2 && fromType == 1) {

			textPolling.setTextColor(Color.parseColor("#e45331"));
			lineOne.setBackgroundColor(Color.parseColor("#e45331"));
			labelOne.setTextColor(Color.parseColor("#e45331"));
			// These reassignments store the same values the condition just matched, so the state
			// after the branch equals the state before it.
			fromType = 1;
			stationType = 2;
			subPanel.setVisibility(View.GONE);

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();

		} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& stationType == 1 && fromType == 2) {

			textPolling.setTextColor(Color.parseColor("#e45331"));
			lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
			labelTwo.setTextColor(Color.parseColor("#e45331"));
			fromType = 2;
			stationType = 1;
			subPanel.setVisibility(View.VISIBLE);

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();

		} else if (StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& fromType == 5 && stationType == 1) {

			// The apply-binding case shows the bottom panel because this pair is tied to the
			// second tab.
			subPanel.setVisibility(View.VISIBLE);

			textApplyBinding.setTextColor(Color.parseColor("#e45331"));
			// The branch already requires stationType == 1, so the second-tab arm is the one that
			// highlights here.
			if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 2) {
				lineOne.setBackgroundColor(Color.parseColor("#e45331"));
				labelOne.setTextColor(Color.parseColor("#e45331"));
			} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 1) {
				lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
				labelTwo.setTextColor(Color.parseColor("#e45331"));
			}

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new ApplyBindingLeaderFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();

		} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& stationType == 2 && fromType == 4) {

			// stationType is 2 in this branch, so the first tab's line and label are highlighted.
			if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 2) {
				lineOne.setBackgroundColor(Color.parseColor("#e45331"));
				labelOne.setTextColor(Color.parseColor("#e45331"));
			} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 1) {
				lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
				labelTwo.setTextColor(Color.parseColor("#e45331"));
			}

			textPolling.setTextColor(Color.parseColor("#e45331"));
			fromType = 4;
			stationType = 2;
			subPanel.setVisibility(View.GONE);

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();

		} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& stationType == 1 && fromType == 7) {

			// stationType is 1 in this branch, so the second tab is highlighted and the panel is
			// shown below.
			if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 2) {
				lineOne.setBackgroundColor(Color.parseColor("#e45331"));
				labelOne.setTextColor(Color.parseColor("#e45331"));
			} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 1) {
				lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
				labelTwo.setTextColor(Color.parseColor("#e45331"));
			}

			textPolling.setTextColor(Color.parseColor("#e45331"));
			fromType = 7;
			stationType = 1;
			subPanel.setVisibility(View.VISIBLE);

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();

		} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& stationType == 2 && fromType == 3) {

			// stationType is 2 here, so the first tab is highlighted and the maintain item is
			// coloured after it.
			if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 2) {
				lineOne.setBackgroundColor(Color.parseColor("#e45331"));
				labelOne.setTextColor(Color.parseColor("#e45331"));
			} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 1) {
				lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
				labelTwo.setTextColor(Color.parseColor("#e45331"));
			}

			// Maintain on the first tab keeps the bottom panel hidden, matching the rule that
			// panel visibility follows the tab.
			textMaintain.setTextColor(Color.parseColor("#e45331"));
			fromType = 3;
			stationType = 2;
			subPanel.setVisibility(View.GONE);

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new StationMaintainFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();

		} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& stationType == 1 && fromType == 6) {

			// stationType is 1 here, so the second tab's line and label take the highlight.
			if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 2) {
				lineOne.setBackgroundColor(Color.parseColor("#e45331"));
				labelOne.setTextColor(Color.parseColor("#e45331"));
			} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 1) {
				lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
				labelTwo.setTextColor(Color.parseColor("#e45331"));
			}

			textMaintain.setTextColor(Color.parseColor("#e45331"));
			fromType = 6;
			stationType = 1;
			subPanel.setVisibility(View.VISIBLE);

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new StationMaintainFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();
		} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& stationType == 1 && fromType == 1) {

			// Example: an intent with stationType=1 and fromType=1 leaves this branch with
			// stationType 2 and fromType 4, tab one highlighted, the panel hidden and the polling
			// fragment shown.
			textPolling.setTextColor(Color.parseColor("#e45331"));
			lineOne.setBackgroundColor(Color.parseColor("#e45331"));
			labelOne.setTextColor(Color.parseColor("#e45331"));
			stationType = 2;
			fromType = 4;
			subPanel.setVisibility(View.GONE);

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();

		} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
				&& StringUtils.isEmpty(String.valueOf(fromType)) == false
				&& stationType == 1 && fromType == 4) {

			// Same result as the (1,1) branch: the pair (1,4) is also normalised to (2,4) on the
			// first tab.
			textPolling.setTextColor(Color.parseColor("#e45331"));
			lineOne.setBackgroundColor(Color.parseColor("#e45331"));
			labelOne.setTextColor(Color.parseColor("#e45331"));
			stationType = 2;
			fromType = 4;
			subPanel.setVisibility(View.GONE);

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. Each fragment case updates the shared state fields
		// before it commits the new fragment.
		switch (v.getId()) {
		case R.id.NetworkAssessmentReportLayout:
			onBackPressed();
			break;
		/** 第一个tab页 */
		case R.id.SubstationRoomPollingMenu001:
			// Tab one resets the full state to stationType 2, fromType 1, inType 1 and empty
			// dates, then shows the polling fragment with the panel hidden.
			subPanel.setVisibility(View.GONE);

			fromType = 1;
			stationType = 2;
			inType = 1;
			startDate = "";
			endDate = "";
			fragmentTransaction = fragmentManager.beginTransaction();
			resetColors();
			textPolling.setTextColor(Color.parseColor("#e45331"));
			lineOne.setBackgroundColor(Color.parseColor("#e45331"));
			labelOne.setTextColor(Color.parseColor("#e45331"));
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();
			break;
		/** 第二个tab页 */
		case R.id.SubstationRoomPollingMenu002:
			// Tab two mirrors tab one with stationType 1 and fromType 2, and it shows the bottom
			// panel.
			subPanel.setVisibility(View.VISIBLE);

			fromType = 2;
			stationType = 1;
			inType = 1;
			startDate = "";
			endDate = "";
			fragmentTransaction = fragmentManager.beginTransaction();
			resetColors();
			textPolling.setTextColor(Color.parseColor("#e45331"));
			lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
			labelTwo.setTextColor(Color.parseColor("#e45331"));
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();
			break;
		/** 申请绑定 */
		case R.id.substationRoomPollingMenu003:
			// Apply-binding always forces stationType 1 and fromType 5 and highlights the second
			// tab, whichever tab was active. It leaves the dates, inType and panel visibility
			// unchanged.
			resetColors();

			stationType = 1;
			fromType = 5;
			textApplyBinding.setTextColor(Color.parseColor("#e45331"));
			lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
			labelTwo.setTextColor(Color.parseColor("#e45331"));

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new ApplyBindingLeaderFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();
			break;
		/** 保养 */
		case R.id.substationRoomPollingMenu004:
			resetColors();
			textMaintain.setTextColor(Color.parseColor("#e45331"));
			// fromType becomes 3 on tab one and 6 on tab two. If stationType is neither 1 nor 2,
			// fromType keeps its old value and no tab is highlighted, but the maintain fragment
			// still replaces the container.
			if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 2) {
				lineOne.setBackgroundColor(Color.parseColor("#e45331"));
				labelOne.setTextColor(Color.parseColor("#e45331"));
				fromType = 3;
			} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 1) {
				lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
				labelTwo.setTextColor(Color.parseColor("#e45331"));
				fromType = 6;
			}

			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new StationMaintainFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();
			break;
		/** 巡检 */
		case R.id.substationRoomPollingMenu005:
			resetColors();
			// Polling clears the date range and sets fromType to 4 on tab one or 7 on tab two, the
			// same pairs updateTabState accepts for polling.
			startDate = "";
			endDate = "";
			textPolling.setTextColor(Color.parseColor("#e45331"));
			if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 2) {
				lineOne.setBackgroundColor(Color.parseColor("#e45331"));
				labelOne.setTextColor(Color.parseColor("#e45331"));
				stationType = 2;
				fromType = 4;
			} else if (StringUtils.isEmpty(String.valueOf(stationType)) == false
					&& stationType == 1) {
				lineTwo.setBackgroundColor(Color.parseColor("#e45331"));
				labelTwo.setTextColor(Color.parseColor("#e45331"));
				stationType = 1;
				fromType = 7;
			}

			// inType is reset to 1 whichever tab is active.
			inType = 1;
			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = new PollingStationFragment();
			fragmentTransaction.replace(R.id.SubstationRoomPollingContainer,
					currentFragment, "fragmentName");
			fragmentTransaction.commit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_substation_room_polling);
		ActivityHelper.register(this);
		// Obtained before updateTabState runs, because that method begins a transaction on it
		// straight away.
		fragmentManager = this.getSupportFragmentManager();
		// Order matters: initViews binds the views and fields, setListeners uses those views, and
		// updateTabState reads the fields to choose the starting tab.
		initViews();
		setListeners();
		updateTabState();
	}
}
