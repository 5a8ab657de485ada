/*
 * Shows the home map screen for a logged-in user. It drops a marker for each located order, fills
 * in the accept, business and online-hours counters, and lets the user go on or off duty. Views
 * are bound from the host activity once that activity exists. The map and location client are set
 * up next, then click listeners, and finally the order request is sent if saved login info was
 * found. Responses go to handler objects constructed with this fragment. Duty state, login, paging
 * and the fragment manager all live on the shared FragmentMainActivity.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.LoginActivity;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.ServiceApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.ServiceType;
import com.ixsarix.android.elec.domain.UserOrder;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Login info read from preferences on each onCreateView; only its presence decides whether the
	 * first order request is sent, and it is also passed to the service-type request.
	 */
	private LoginInfo loginInfo5;
	
	private LinearLayout orderListLayout;
	private LinearLayout refreshLayout;
	private RelativeLayout dutyActiveLayout;
	private RelativeLayout dutyActiveHint;
	private LinearLayout dutyIdleLayout;
	private LinearLayout dutyIdleHint;
	
	
	/**
	 * True while the active duty panel pair is shown; showDutyPanel sets it and the
	 * dutyActiveLayout click clears it.
	 */
	private boolean dutyExpanded;
		
	private View rootView;

	private TextView acceptCountText;
	private TextView totalBusText;
	private TextView onlineTimeText;
	FragmentMainActivity mainActivity;
	MapView mapView;
	BaiduMap baiduMap;
	
	ImageView dutyButton;
	UserOrder userOrder;
	String statusMessage;
	ProgressDialog progressDialog;

	List<OrderInfo> orderList;

	String statusText;
	double latitude;
	double longitude;

	LocationClient locationClient;

	/**
	 * Two fixed decimals, so formatHours turns 5400 seconds into "1.50".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("0.00");
	BitmapDescriptor myLocationIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.mapcard);
	BitmapDescriptor busyIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.cusmarker);
	BitmapDescriptor orderMarkerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.cusorder);

	int resultCode = 1;

	/**
	 * Counts service-type requests; only the first dutyActiveLayout click sends one for the life
	 * of this instance.
	 */
	private int requestCount = 0;
	/**
	 * Cleared when a duty toggle request is sent, so further taps on the duty button are ignored.
	 */
	boolean canToggleDuty = true;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		loginInfo5 = (LoginInfo)PrefsManager.loadLoginInfo("LOGININFO_OBJ", getActivity());
		// The inflated view is cached and reused when the fragment's view is recreated.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A view can belong to only one parent, so the cached view is detached before being
		// returned again.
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
	 * Order matters: initMap uses mapView, baiduMap and mainActivity, which bindViews assigns, and
	 * setListeners needs every view bound first.
	 */
	private void initialize() {
		bindViews();
		initMap();
		setListeners();
		// Without saved login info no progress dialog is shown and no order request is made.
		if (loginInfo5 != null) {
			progressDialog = ProgressDialog.show(getActivity(), "", getResources()
					.getString(R.string.toast_msg_submitting), true);
			requestOrderList();
		}
	}

	private void bindViews() {
		mapView = (MapView) getActivity().findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		orderListLayout = (LinearLayout) getActivity().findViewById(R.id.orderListLayout);
		mainActivity = (FragmentMainActivity) getActivity();
		dutyButton = (ImageView) getActivity().findViewById(R.id.dutyButton);

		acceptCountText = (TextView) getActivity().findViewById(R.id.acceptCountText);
		totalBusText = (TextView) getActivity().findViewById(R.id.totalBusText);
		onlineTimeText = (TextView) getActivity().findViewById(R.id.onlineTimeText);
		
		refreshLayout = (LinearLayout) getActivity().findViewById(R.id.headerRightBtn);
		
		serviceGrid = (GridView) getActivity().findViewById(R.id.serviceTypeGridView);
		
		dutyActiveLayout = (RelativeLayout) getActivity().findViewById(
				R.id.dutyActiveLayout);
		dutyActiveHint = (RelativeLayout) getActivity().findViewById(
				R.id.dutyActiveHint);
		
		dutyIdleLayout = (LinearLayout) getActivity().findViewById(
				R.id.dutyIdleLayout);
		dutyIdleHint = (LinearLayout) getActivity().findViewById(
				R.id.dutyIdleHint);
	}

	/**
	 * Expects orderList and userOrder to be assigned before it runs; both fields start out null.
	 */
	final void updateStats() {
		for (int i = 0; i < orderList.size(); i++) {
			// Orders lacking either coordinate are skipped; each later order gets a higher zIndex
			// (i + 1), so its marker draws above earlier ones.
			if (orderList.get(i).getOrderLat() != null
					&& orderList.get(i).getOrderLong() != null) {
				MarkerOptions options = new MarkerOptions()
						.position(
								new LatLng(orderList.get(i).getOrderLat(),
										orderList.get(i).getOrderLong()))
						.icon(orderMarkerIcon).zIndex(i + 1);
				baiduMap.addOverlay(options);
			}

		}

		// isOnline 1 means on duty: the button offers going off duty and the activity's service is
		// started; any other value stops the service.
		if (mainActivity.isOnline == 1) {
			dutyButton.setBackgroundResource(R.drawable.offduty_btn_bg);
			mainActivity.startService(mainActivity.serviceIntent);
		} else {
			dutyButton.setBackgroundResource(R.drawable.onduty_btn_bg);
			mainActivity.stopService(mainActivity.serviceIntent);
		}

		acceptCountText.setText(userOrder.getOrderAcceptCnt());
		totalBusText.setText(userOrder.getTotalBusCnt());

		// The online total is parsed as whole seconds and shown in hours, so an empty value shows
		// "0".
		if (!StringUtils.isEmpty(userOrder.getTotalOnLine()))
			onlineTimeText.setText(formatHours(Integer.parseInt(userOrder
					.getTotalOnLine())));
		else
			onlineTimeText.setText("0");

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// A logged-in user is taken to the order list with menuMode 2, and the swap is pushed on
		// the back stack. Otherwise login is started with request code 11.
		case R.id.orderListLayout:
			if (mainActivity.loginInfo != null) {
				mainActivity.menuMode = 2;
				HomeListFragment homeListFragment = new HomeListFragment();
				mainActivity.fragmentManager.beginTransaction()
					.addToBackStack(null)
					.replace(R.id.fragment_container, homeListFragment, "fragmentName")
					.commitAllowingStateLoss();
			} else {
				intent = new Intent(mainActivity, LoginActivity.class);
				mainActivity.startActivityForResult(intent, 11);
			}
			break;
		case R.id.headerRightBtn:
			// Restarts location updates so the map can recenter on the current position.
			locationClient.start();
			break;
		case R.id.dutyButton:
			if (canToggleDuty) {
				// 实名认证
				if (mainActivity.loginInfo != null
						&& (mainActivity.loginInfo.getStateP() == 0
						|| mainActivity.loginInfo.getStateP() == 5
						|| mainActivity.loginInfo.getStateP() == 6)) {
					
					showTip("您未实名认证，不能上下班");

				} else {
					canToggleDuty = false;
					if (mainActivity.loginInfo != null) {
						progressDialog = ProgressDialog.show(getActivity(), "",
								getResources().getString(
										R.string.toast_msg_submitting), true);
						toggleDutyStatus();
					} else {
						// No login: the guard is restored at once, because no request is in
						// flight.
						canToggleDuty = true;
						intent = new Intent(mainActivity, LoginActivity.class);
						mainActivity.startActivityForResult(intent, 11);
					}
				}
				
			}
			break;
		case R.id.dutyActiveLayout:
			dutyExpanded = false;
			updateDutyPanels();
			
			// Collapses to the idle panels and, on the first click only, fetches service types
			// with a progress dialog, marking that the activity needs a reload.
			if (requestCount == 0) {
				requestCount ++;
				progressDialog = ProgressDialog.show(getActivity(), "",
					getResources().getString(
							R.string.toast_msg_submitting), true);
				ServiceApi.requestServiceTypes(loginInfo5, 10, 1, dutyHandler);
				FragmentMainActivity.reloadRequired = true;
			}
			
			break;
		case R.id.dutyIdleHint:
			// Shows the active pair and hides the idle pair directly, without going through
			// updateDutyPanels.
			FragmentMainActivity.reloadRequired = false;
			dutyActiveLayout.setVisibility(rootView.VISIBLE);
			dutyActiveHint.setVisibility(rootView.VISIBLE);
			
			dutyIdleLayout.setVisibility(rootView.GONE);
			dutyIdleHint.setVisibility(rootView.GONE);

			break;
		}
	}

	private String formatHours(int secs) {
		// Divides by a double so partial hours keep their fraction; for example, 900 seconds
		// becomes "0.25".
		return decimalFormat.format(secs / 3600D);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			locationClient.stop();
		}
		// The map view receives the fragment's destroy, resume and pause events so it follows the
		// same lifecycle.
		mapView.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	private void setListeners() {
		orderListLayout.setOnClickListener(this);
		dutyButton.setOnClickListener(this);
		refreshLayout.setOnClickListener(this);
		dutyActiveLayout.setOnClickListener(this);
		dutyIdleHint.setOnClickListener(this);
		
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));

	}

	private void initMap() {
		mapView.showZoomControls(false);
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(msu);
		baiduMap.setMyLocationEnabled(true);

		// locationListener is a field initializer, so it already exists here even though it is
		// declared further down.
		locationClient = new LocationClient(mainActivity);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Requests coordinates in the bd09ll type, matching the Baidu map these positions are
		// drawn on.
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	private void requestOrderList() {
		// Uses the activity's login and page settings, with all three filter flags set to "0".
		AccountApi.requestOrderList(mainActivity.loginInfo, mainActivity.pageIndex,
				mainActivity.pageSize, "0", "0", "0", orderHandler);
	}

	private void toggleDutyStatus() {
		// The requested state is the opposite of the current one: isOnline 1 sends 0, and anything
		// else sends 1.
		if (mainActivity.isOnline == 1) {
			mainActivity.stateCode = 0;
		} else {
			mainActivity.stateCode = 1;
		}

		AccountApi.updateOnlineStatus(mainActivity.loginInfo, mainActivity.loginInfo.getUserId(),
				mainActivity.stateCode.toString(), new OnlineToggleResponseHandler(this));

	}
	
	private void updateDutyPanels() {
		// Exactly one of the two panel pairs is visible at a time.
		int activeVisibility = dutyExpanded ? View.VISIBLE : View.GONE;
		int idleVisibility = !dutyExpanded ? View.VISIBLE : View.GONE;
		
		dutyActiveLayout.setVisibility(activeVisibility);
		dutyActiveHint.setVisibility(activeVisibility);
		
		dutyIdleLayout.setVisibility(idleVisibility);
		dutyIdleHint.setVisibility(idleVisibility);
	}
	
	/**
	 * Returns true only when this call expanded the panel, and false if it was already expanded.
	 */
	public boolean showDutyPanel() {
		if (!dutyExpanded) {
			dutyExpanded = true;
			updateDutyPanels();
			return true;
		} else {
			return false;
		}
	}

	List<ServiceType> serviceTypes = new ArrayList<ServiceType>();

	private LocationListener locationListener = new LocationListener(this);
	GridView serviceGrid;
	private TextHttpResponseHandler orderHandler = new OrderListResponseHandler(this);
	private final TextHttpResponseHandler dutyHandler = new ServiceListResponseHandler(this);

}
