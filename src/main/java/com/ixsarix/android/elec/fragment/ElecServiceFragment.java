/*
 * Shows the user's certificates and two entries that open the station and substation screens.
 * onActivityCreated loads the stored login, finds the views and registers this fragment as their
 * click listener. Every onResume then requests the certificates again, so the list is reloaded
 * each time the screen comes back. Each request answers through one ElecServiceResponseHandler
 * built with this fragment and kept for its lifetime, and the dialog opened for each request is
 * kept in progressDialog.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.SmartElecStationActivity;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;
import com.ixsarix.android.elec.adapter.CertificateAdapter;
import com.ixsarix.android.elec.api.CertificateApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.MyCertificare;
import com.ixsarix.android.elec.widget.HeighListView;
import com.loopj.android.http.TextHttpResponseHandler;

public class ElecServiceFragment extends BaseFragment implements View.OnClickListener {

	ProgressDialog progressDialog;
	String pendingText;
	private LoginInfo loginInfo3;
	HeighListView listView;
	CertificateAdapter adapter;
	MyCertificare certificate;
	private View rootView;
	private LinearLayout substationLayout;
	private LinearLayout stationLayout;
	int page = 1;
	/**
	 * One handler instance is reused for every certificate request.
	 */
	private final TextHttpResponseHandler responseHandler = new ElecServiceResponseHandler(this);

	private void loadCertificate() {
		// A dialog still showing from an earlier request is closed first, so repeated resumes do
		// not stack dialogs.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.downloading), true);
		// loginInfo3 is set in onActivityCreated, which the fragment lifecycle runs before
		// onResume.
		CertificateApi.fetchMyCertificates(loginInfo3, responseHandler);
	}

	private void initData() {
		loginInfo3 = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", getActivity());
		initViews();
		initListeners();
	}

	private void initViews() {
		// The list comes from this fragment's root view, while the two entry layouts are found
		// through the activity.
		listView = (HeighListView) rootView.findViewById(R.id.my_certificate_listview);
		substationLayout = (LinearLayout) getActivity().findViewById(R.id.elec_substation_layout);
		stationLayout = (LinearLayout) getActivity().findViewById(R.id.elec_station_layout);
	}

	private void initListeners() {
		substationLayout.setOnClickListener(this);
		stationLayout.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated once and reused; detaching it from its old parent avoids the
		// IllegalStateException that adding a view which already has a parent raises.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_elec_service, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Both cases record an analytics event named after the target activity, start that
		// activity and fade between screens; other ids do nothing.
		switch (v.getId()) {
		case R.id.elec_station_layout:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "RouteManageIndexActivity");
			Intent intent1 = new Intent(getActivity(), SmartElecStationActivity.class);
			startActivity(intent1);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case R.id.elec_substation_layout:
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "SubstationRoomPollingActivity");
			Intent intent2 = new Intent(getActivity(), SubstationRoomPollingActivity.class);
			// The substation screen is opened with inType 1 and empty start and end dates.
			intent2.putExtra("inType", 1);
			intent2.putExtra("startDateStr", "");
			intent2.putExtra("endDateStr", "");
			startActivity(intent2);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first one.
		loadCertificate();
	}

}
