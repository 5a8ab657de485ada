/*
 * Lists the user's orders in a pull-down list with three filter tabs, plus the same duty button
 * and counters as the home screen. Selecting a tab, pulling to refresh and loading more all reset
 * or advance the page index stored on FragmentMainActivity. Each then calls the same order API
 * through one shared response handler, which is tagged "1" for an initial load, "2" for a refresh
 * and "3" for loading more. The adapter wraps the fragment's own orderList, so clearing or filling
 * that list changes what the adapter holds. The home tab swaps back to HomeFragment.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.LoginActivity;
import com.ixsarix.android.elec.adapter.OrderListAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.UserOrder;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeListFragment extends BaseFragment implements View.OnClickListener,
		RefreshListener {

	private View rootView;
	private ListView orderListView;

	/**
	 * Assigned outside the shown methods; nothing here reads it.
	 */
	int totalCount;

	PullDownListView pullDownList;
	LinearLayout footerLayout;

	private LinearLayout homeTabLayout;

	private LinearLayout allTabLayout;
	private LinearLayout acceptedTabLayout;
	private LinearLayout completedTabLayout;

	private TextView allTabText;
	private TextView acceptedTabText;
	private TextView completedTabText;

	FragmentMainActivity mainActivity;
	ImageView dutyButton;
	TextView acceptCountText;
	TextView totalBusText;
	TextView onlineTimeText;

	OrderListAdapter orderAdapter;
	UserOrder userOrder;
	String statusMessage;
	ProgressDialog progressDialog;

	private DecimalFormat decimalFormat = new DecimalFormat("0.00");

	/**
	 * The same list instance is handed to every adapter and returned by getOrderList, so clearing
	 * it also empties what the adapter holds.
	 */
	List<OrderInfo> orderList = new ArrayList<OrderInfo>();

	int resultCode = 1;

	/**
	 * Filter flags sent with every order request. After a tab click exactly one of them is "1";
	 * before any click all three are "0".
	 */
	private String allFilter = "0";
	private String acceptedFilter = "0";
	private String completedFilter = "0";

	ToastUtils tipHelper;
	boolean canToggleDuty = true;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once, and the cached view is detached from any old parent before
		// reuse because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.fragment_order, null);
		}
		
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initialize();
	}

	/**
	 * Runs after the activity exists. Views are bound first, then the adapter is attached to the
	 * bound list, then listeners are set, and finally the first page is loaded from index 1.
	 */
	private void initialize() {
		tipHelper = ToastUtils.getInstance();
		
		findViews();
		initAdapter();
		setListeners();
		
		if (orderList != null) {
			orderList.clear();
		}
		mainActivity.pageIndex = 1;
		refreshList();
		
	}

	private void initAdapter() {
		orderAdapter = new OrderListAdapter(orderList, getActivity());
		orderListView.setAdapter(orderAdapter);
	}

	private void findViews() {
		// This lookup is overwritten below by the list inside the pull-down widget, which is the
		// list that gets the adapter and item clicks.
		orderListView = (ListView) getActivity().findViewById(R.id.orderListView);
		
		homeTabLayout = (LinearLayout) getActivity().findViewById(
				R.id.homeTabLayout);
		
		mainActivity = (FragmentMainActivity) getActivity();
		
		allTabLayout = (LinearLayout) getActivity().findViewById(
				R.id.allTabLayout);
		acceptedTabLayout = (LinearLayout) getActivity().findViewById(
				R.id.acceptTabLayout);
		completedTabLayout = (LinearLayout) getActivity().findViewById(
				R.id.completeTabLayout);

		allTabText = (TextView) getActivity().findViewById(R.id.allTabText);
		acceptedTabText = (TextView) getActivity().findViewById(R.id.acceptTabText);
		completedTabText = (TextView) getActivity().findViewById(R.id.completeTabText);
		dutyButton = (ImageView) getActivity().findViewById(R.id.dutyButton);
		acceptCountText = (TextView) getActivity().findViewById(R.id.acceptCountText);
		totalBusText = (TextView) getActivity().findViewById(R.id.totalBusText);
		onlineTimeText = (TextView) getActivity().findViewById(R.id.onlineTimeText);
		
		pullDownList = (PullDownListView) getActivity().findViewById(R.id.pulldownListView);
		orderListView = pullDownList.listView;
		
		footerLayout = (LinearLayout) getActivity().findViewById(R.id.footerLayout);
	}

	/**
	 * Builds a new adapter over orderList on each call. It also needs userOrder set beforehand,
	 * and its online total must parse as whole seconds.
	 */
	final void updateStats() {

		orderAdapter = new OrderListAdapter(orderList, getActivity());
		orderListView.setAdapter(orderAdapter);

		if (mainActivity.isOnline == 1) {
			dutyButton.setBackgroundResource(R.drawable.offduty_btn_bg);
			mainActivity.startService(mainActivity.serviceIntent);
		} else {
			dutyButton.setBackgroundResource(R.drawable.onduty_btn_bg);
			mainActivity.stopService(mainActivity.serviceIntent);
		}

		acceptCountText.setText(userOrder.getOrderAcceptCnt());
		totalBusText.setText(userOrder.getTotalBusCnt());
		if (!StringUtils.isEmpty(userOrder.getTotalOnLine()))
			onlineTimeText.setText(formatHours(Integer.parseInt(userOrder
					.getTotalOnLine())));
		else
			onlineTimeText.setText("0");
	}

	private void setListeners() {
		homeTabLayout.setOnClickListener(this);
		allTabLayout.setOnClickListener(this);
		acceptedTabLayout.setOnClickListener(this);
		completedTabLayout.setOnClickListener(this);
		dutyButton.setOnClickListener(this);
		pullDownList.setRefreshListioner(this);
		orderListView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	/**
	 * Shows a progress dialog, then sends the request tagged as an initial load.
	 */
	private void refreshList() {
		progressDialog = ProgressDialog.show(getActivity(), "", getResources()
				.getString(R.string.toast_msg_submitting), true);
		requestOrders();
	}

	private void toggleDutyStatus() {

		// Sends mainActivity.stateCode as it currently stands; this method does not derive it from
		// isOnline.
		AccountApi.updateOnlineStatus(mainActivity.loginInfo, mainActivity.loginInfo.getUserId(),
				mainActivity.stateCode.toString(), new HomeListOnlineToggleHandler(HomeListFragment.this));

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.homeTabLayout:
			// Returns to the map screen with menuMode 1, pushing the swap onto the back stack.
			mainActivity.menuMode = 1;
			HomeFragment homeFragment = new HomeFragment();
			mainActivity.fragmentManager.beginTransaction()
				.addToBackStack(null)
				.replace(R.id.fragment_container, homeFragment, "fragmentName")
				.commitAllowingStateLoss();
			break;
		case R.id.allTabLayout:
			// Tab使用，需要复位状态
			allTabLayout.setBackgroundResource(R.drawable.tab_selected);
			acceptedTabLayout.setBackgroundResource(R.drawable.tab_normal);
			completedTabLayout.setBackgroundResource(R.drawable.tab_normal);

			allTabText.setTextColor(Color.parseColor("#ff8c3c"));
			acceptedTabText.setTextColor(Color.parseColor("#535353"));
			completedTabText.setTextColor(Color.parseColor("#535353"));

			allFilter = "1";
			acceptedFilter = "0";
			completedFilter = "0";
			if (orderList != null) {
				orderList.clear();
			}
			mainActivity.pageIndex = 1;

			refreshList();
			break;
		case R.id.acceptTabLayout:
			allTabLayout.setBackgroundResource(R.drawable.tab_normal);
			acceptedTabLayout.setBackgroundResource(R.drawable.tab_selected);
			completedTabLayout.setBackgroundResource(R.drawable.tab_normal);

			allTabText.setTextColor(Color.parseColor("#535353"));
			acceptedTabText.setTextColor(Color.parseColor("#ff8c3c"));
			completedTabText.setTextColor(Color.parseColor("#535353"));

			allFilter = "0";
			acceptedFilter = "1";
			completedFilter = "0";
			if (orderList != null) {
				orderList.clear();
			}
			mainActivity.pageIndex = 1;

			refreshList();
			break;
		case R.id.completeTabLayout:
			allTabLayout.setBackgroundResource(R.drawable.tab_normal);
			acceptedTabLayout.setBackgroundResource(R.drawable.tab_normal);
			completedTabLayout.setBackgroundResource(R.drawable.tab_selected);

			allTabText.setTextColor(Color.parseColor("#535353"));
			acceptedTabText.setTextColor(Color.parseColor("#535353"));
			completedTabText.setTextColor(Color.parseColor("#ff8c3c"));

			allFilter = "0";
			acceptedFilter = "0";
			completedFilter = "1";
			if (orderList != null) {
				orderList.clear();
			}
			mainActivity.pageIndex = 1;

			refreshList();

			break;
		case R.id.dutyButton:
			// Same guard as on the home screen: StateP 0, 5 or 6 only shows a tip in the main
			// navigation area, and a missing login restores the guard and opens login with code
			// 11.
			if (canToggleDuty) {
				// 实名认证
				if (mainActivity.loginInfo != null
						&& (mainActivity.loginInfo.getStateP() == 0 
						|| mainActivity.loginInfo.getStateP() == 5
						|| mainActivity.loginInfo.getStateP() == 6)) {
					tipHelper.show(getActivity(), (ViewGroup) getActivity().findViewById(R.id.mainNav), "您未实名认证，不能上下班");

				} else {
					canToggleDuty = false;
					if (mainActivity.loginInfo != null) {
						progressDialog = ProgressDialog.show(getActivity(), "",
								getResources().getString(R.string.toast_msg_submitting), true);
						toggleDutyStatus();
					} else {
						canToggleDuty = true;
						intent = new Intent(mainActivity, LoginActivity.class);
						mainActivity.startActivityForResult(intent, 11);
					}
				}
				
			}
			break;
		}
	}

	/**
	 * Converts seconds to hours with two decimals; 7200 becomes "2.00".
	 */
	final String formatHours(int secs) {
		return decimalFormat.format(secs / 3600D);
	}
	
	private Handler refreshHandler = new HomeListMessageHandler(HomeListFragment.this);
	
	@Override
	public void onRefresh() {
		// Refresh restarts from page 1 with an empty list and tags the request "2".
		if (orderList != null) {
			orderList.clear();
		}
		mainActivity.pageIndex = 1;
		
		refreshOrders();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so the first load-more after page 1 asks for
		// page 2; the request is tagged "3".
		mainActivity.pageIndex++;
		
		loadMoreOrders();
	}

	private void requestOrders() {
		// Each request sets the tag on the one shared handler just before sending, so the tag in
		// effect is that of the latest call.
		listHandler.setTag("1");
		AccountApi.requestOrderList(mainActivity.loginInfo, mainActivity.pageIndex,
				mainActivity.pageSize, allFilter, acceptedFilter, completedFilter,
				listHandler);
	}

	private void refreshOrders() {
		listHandler.setTag("2");
		AccountApi.requestOrderList(mainActivity.loginInfo, mainActivity.pageIndex,
				mainActivity.pageSize, allFilter, acceptedFilter, completedFilter,
				listHandler);
	}
	
	private void loadMoreOrders() {
		listHandler.setTag("3");
		AccountApi.requestOrderList(mainActivity.loginInfo, mainActivity.pageIndex,
				mainActivity.pageSize, allFilter, acceptedFilter, completedFilter,
				listHandler);
	}
	
	/**
	 * Returns the live adapter and list fields themselves, not copies.
	 */
	public OrderListAdapter getOrderAdapter() {
		return this.orderAdapter;
	}

	public List<OrderInfo> getOrderList() {
		return this.orderList;
	}

	/**
	 * Created with this fragment as a field initializer, so it exists before initialize first
	 * sends a request.
	 */
	private final TextHttpResponseHandler listHandler = new HomeListLoadHandler(HomeListFragment.this);
	
}
