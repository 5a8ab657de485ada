/*
 * Shows one page of inspection route tasks at a time in a pull-to-refresh list. Setup shows a
 * loading indicator and starts a thread given this fragment, and requestTaskList is the blocking
 * call that fetches a page using the date range, type and station type held by the host activity.
 * Refresh and load-more do not fetch directly; they post runnables on the main-thread handler
 * after a 1500 ms delay. Paging state (pageIndex, totalCount, resultCode) is kept in fields that
 * these pieces share.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;
import com.ixsarix.android.elec.adapter.RouteTaskAdapter;
import com.ixsarix.android.elec.api.InspectionApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.domain.RouteTaskInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class PollingStationFragment extends BaseFragment implements RefreshListener {

	SubstationRoomPollingActivity pollingActivity;
	ListView listView;
	LoadingHelper dataManager;
	LinearLayout emptyLayout;
	public Handler handler = new Handler();
	public ProgressDialog progressDialog;

	PullDownListView pullDownListView;

	int pageSize = 10;
	int pageIndex = 1;
	String resultMessage;
	int totalCount = 0;
	/**
	 * No code here reads this cap.
	 */
	private int maxPages = 999;

	/**
	 * 为2时没有更多数据可加载
	 */
	Integer resultCode = 1;
	List<RouteTaskInfo> taskList = new ArrayList<RouteTaskInfo>();
	public RouteTaskAdapter pollingAdapter;

	Handler uiHandler = new PollingStationHandler(PollingStationFragment.this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_polling_task, container, false);
	}

	private void initView() {
		// The host must be this activity type, since the request reads its date range and filters.
		pollingActivity = (SubstationRoomPollingActivity) activity;
		emptyLayout = (LinearLayout) activity.findViewById(R.id.polling_empty_layout);
		pullDownListView = (PullDownListView) activity.findViewById(R.id.routetask_list_pull_refresh_view);
		pullDownListView.setRefreshListioner(this);
		listView = pullDownListView.listView;
		dataManager = LoadingHelper.getInstance(activity);
		dataManager.show(-2);
		StationLoadThread rtlt = new StationLoadThread(PollingStationFragment.this);
		rtlt.start();
	}

	private void bindListeners() {
		emptyLayout.setOnClickListener(new RouteManageClickListener(PollingStationFragment.this));
	}

	/**
	 * A page with fewer than 10 tasks counts as the last one, whatever resultCode says; 10 is the
	 * same as pageSize.
	 */
	final void updateLoadMoreState() {
		if (resultCode.intValue() == 2) {
			pullDownListView.setMore(false);
		} else {
			pullDownListView.setMore(true);
		}
		if (taskList != null && taskList.size() < 10) {
			pullDownListView.setMore(false);
		}
	}

	/**
	 * 获取巡检任务列表
	 */
	@SuppressWarnings("unchecked")
	final List<RouteTaskInfo> requestTaskList() {
		// Returns null when the request fails, so callers must allow for a missing list.
		List<RouteTaskInfo> taskList = null;
		try {
			Map<String, Object> map = InspectionApi.loadRouteTasks(loginInfo,
					pollingActivity.startDate, pollingActivity.endDate, pageSize, pageIndex, String.valueOf(pollingActivity.inType), pollingActivity.stationType);
			taskList = (List<RouteTaskInfo>) map.get("taskList");
			// A missing "remark" throws here and ends in the generic catch, so resultCode becomes
			// 500.
			resultMessage = map.get("remark").toString();
			// totalCount is updated only when the result is "1"; otherwise the value from the last
			// good page stays.
			if (String.valueOf(1).equals(map.get("result"))) {
				totalCount = Integer.parseInt(map.get("totalCnt").toString());
			}

		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}

		return taskList;
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		handler.postDelayed(new PollingStationRefreshTask(PollingStationFragment.this), 1500);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {

		handler.postDelayed(new PollingStationLoadMoreTask(PollingStationFragment.this), 1500);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		bindListeners();
	}
}
