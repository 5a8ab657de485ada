/*
 * Lists the current user's smart stations in a pull-down list hosted by SmartElecStationActivity.
 * After the activity is created, the list is found, a loading helper is shown and a
 * BindStationLoadThread is started with this fragment. loadStations performs the blocking owners
 * query with type "2". A pull to refresh posts a BindStationRefreshTask after 1.5 seconds, while
 * load-more does nothing, so the whole list comes in one request.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.SmartElecStationActivity;
import com.ixsarix.android.elec.adapter.OwnerAdapter;
import com.ixsarix.android.elec.api.CusEquipmentApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.domain.Owner;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class BindStationFragment extends BaseFragment implements RefreshListener {

	PullDownListView pullDownListView;
	ListView listView;
	OwnerAdapter adapter;
	List<Owner> stations;
	private Handler handler = new Handler();
	LoadingHelper loadingHelper;
	/**
	 * Outcome of the last query: the server's result value, -10 for a failed host connection, or
	 * 500 for any other exception. It starts at 1.
	 */
	Integer resultCode = 1;
	String tipText;
	Handler uiHandler = new BindStationHandler(this);

	private void initListeners() {
		// Throws ClassCastException unless the fragment is hosted by SmartElecStationActivity,
		// which owns the toggle button.
		SmartElecStationActivity smartElecStationActivity = (SmartElecStationActivity) activity;
		smartElecStationActivity.toggleImageButton.setOnClickListener(new BindStationOwnerClickListener(this, smartElecStationActivity));
	}

	/**
	 * Returns the server's list only when the result is 1; any other result, and any exception,
	 * gives an empty list.
	 */
	List<Owner> loadStations() {
		List<Owner> list = new ArrayList<Owner>();
		try {
			Map<String, Object> result = CusEquipmentApi.queryOwners(loginInfo, "2");
			// A missing result becomes the text "null", which parseInt rejects, so that case is
			// reported as 500.
			resultCode = Integer.parseInt(String.valueOf(result.get("result")));
			list = resultCode == 1 ? (List<Owner>) result.get("mySmartStationList") : list;
		} catch (HttpHostConnectException ex) {
			resultCode = -10;
			ex.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
		return list;

	}

	@Override
	public void onRefresh() {
		handler.postDelayed(new BindStationRefreshTask(this), 1500);

	}

	@Override
	public void onLoadMore() {

	}

	protected void initViews() {
		pullDownListView = (PullDownListView) activity.findViewById(R.id.binding_leader_listview);
		pullDownListView.setRefreshListioner(this);
		listView = pullDownListView.listView;
		loadingHelper = LoadingHelper.getInstance(activity);
		// The helper is shown before the load thread starts.
		loadingHelper.show(-2);
		new BindStationLoadThread(this).start();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_station, container, false);
	}

}
