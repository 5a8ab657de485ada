/*
 * Shows a pull-to-refresh list of Owner records fetched with CusEquipmentApi.queryOwners. Loading
 * always runs on a SmartElecStationLoadThread: it calls loadStations(), which records resultCode
 * and remark as it goes, then posts a Runnable to uiHandler that swaps the results into owners and
 * sends an empty Message to the same handler. initView() starts the first load when the activity
 * is created, and onRefresh() starts another after a 1.5 second delay. bindActivity() must run
 * after the host activity exists, because it casts it and wires the toggle button.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class SmartElecStationFragment extends BaseFragment implements RefreshListener {
	PullDownListView pullDownListView;
	ListView listView;
	LoadingHelper loader;
	OwnerAdapter ownerAdapter;
	private Handler handler = new Handler();

	String pendingKey;
	/**
	 * Result state shared with the handler: 1 means the server reported success, -10 a connection
	 * failure, 500 any other exception, and other values come straight from the server's "result"
	 * field.
	 */
	Integer resultCode = 1;
	SmartElecStationActivity stationActivity;
	List<Owner> owners = new ArrayList<Owner>();

	/**
	 * Receives the empty Message sent after owners has been refreshed.
	 */
	Handler uiHandler = new SmartElecStationHandler(this);

	String remark;

	/**
	 * Requires the host activity to be a SmartElecStationActivity; any other activity makes the
	 * cast throw ClassCastException.
	 */
	private void bindActivity() {

		stationActivity = (SmartElecStationActivity) activity;

		stationActivity.toggleImageButton.setOnClickListener(new DistributionRoomClickListener(this));
	}

	static class DistributionRoomClickListener implements View.OnClickListener {
		final SmartElecStationFragment fragment;

		DistributionRoomClickListener(SmartElecStationFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Starts a new instance of the same activity class and finishes the current one, which
		 * rebuilds this screen from scratch.
		 */
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(fragment.activity, SmartElecStationActivity.class);
			fragment.startActivity(intent);
			fragment.activity.finish();
		}
	}

	/**
	 * Returns an empty list unless the server reports result 1; on a failure the reason is left in
	 * resultCode and, for server-side failures, in remark.
	 */
	final List<Owner> loadStations() {

		List<Owner> list = new ArrayList<Owner>();

		try {

			Map<String, Object> map = CusEquipmentApi.queryOwners(loginInfo, "1");

			// If "result" is missing, String.valueOf yields "null", parseInt throws, and the
			// generic catch sets resultCode to 500.
			this.resultCode = Integer.parseInt(String.valueOf(map.get("result")));
			if (this.resultCode == 1) {
				// The cast is unchecked, so whatever the map holds under "mySmartStationList" is
				// returned as is, including null.
				list = (List<Owner>) map.get("mySmartStationList");

			} else {
				this.remark = (String) map.get("remark");
			}

		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			this.resultCode = -10;
		} catch (Exception e) {
			e.printStackTrace();
			this.resultCode = 500;
		}

		return list;
	}

	static class SmartElecStationRefreshTask implements Runnable {
		final SmartElecStationFragment fragment;

		SmartElecStationRefreshTask(SmartElecStationFragment fragment) {
			this.fragment = fragment;
		}

		public void run() {
			fragment.loadData();
		}
	}

	@Override
	public void onRefresh() {
		// The reload is delayed by 1500 ms before a new load thread is started.
		handler.postDelayed(new SmartElecStationRefreshTask(this), 1500);
	}

	@Override
	public void onLoadMore() {

	}

	protected void initView() {
		pullDownListView = (PullDownListView) activity.findViewById(R.id.pdListView);
		pullDownListView.setRefreshListioner(this);
		listView = pullDownListView.listView;
		loader = LoadingHelper.getInstance(activity);
		// Shows the loading helper's status before the first load begins.
		loader.showStatus(-2);
		loadData();

	}

	static class SmartElecStationLoadThread extends Thread {
		final SmartElecStationFragment fragment;

		SmartElecStationLoadThread(SmartElecStationFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * The network call runs on this worker thread, and only the list swap is posted to
		 * uiHandler, so owners is changed on the handler's thread.
		 */
		public void run() {
			final List<Owner> result = fragment.loadStations();
			fragment.uiHandler.post(new Runnable() {
				public void run() {
					// Clearing and refilling keeps the same owners list object instead of
					// replacing it, so anything holding that reference sees the new rows.
					fragment.owners.clear();
					fragment.owners.addAll(result);
					Message msg = new Message();
					// Sent from inside the posted Runnable, so the message arrives after owners
					// has been updated.
					fragment.uiHandler.sendMessage(msg);
				}
			});
		}
	}

	public void loadData() {
		// Each call starts a separate thread, and calls are not coordinated with loads that are
		// already running.
		new SmartElecStationLoadThread(this).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.smart_elec_station, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// initView() runs first so the list and loader exist before bindActivity() touches the
		// activity's toggle button.
		initView();
		bindActivity();
	}
}
