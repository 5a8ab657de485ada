/*
 * Shows a pull-down list of companies for the logged-in user inside a
 * SubstationRoomPollingActivity, fetched one page at a time. Once the activity exists, the views
 * are found through the activity, a progress dialog opens and a LeaderLoadThread is started with
 * this fragment. loadCompanies runs the blocking query and turns each CompanyManager into a map
 * row. Refresh and load-more gestures post a task built with this fragment after 1.5 seconds. The
 * package-private fields hold the paging values, the last result text, errorCode and bindStatus,
 * which other classes in this package can reach.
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
import android.widget.RelativeLayout;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;
import com.ixsarix.android.elec.adapter.CompanyAdapter;
import com.ixsarix.android.elec.api.CompanyApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.CompanyManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class ApplyBindingLeaderFragment extends BaseFragment implements
		RefreshListener {
	PullDownListView pullDownListView;
	ListView listView;
	CompanyAdapter adapter;
	List<Map<String, Object>> companyItems;
	List<CompanyManager> companies;
	ProgressDialog progressDialog;
	private String result;
	SubstationRoomPollingActivity activity2;
	/**
	 * Bound to the looper of the thread that creates the fragment; it is used only to delay the
	 * refresh and load-more tasks.
	 */
	private Handler handler = new Handler();
	LinearLayout bindLayout;
	/**
	 * Sent with every query together with pageIndex; with the defaults the first request asks for
	 * page 1 with 10 rows.
	 */
	int pageSize = 10;
	int pageIndex = 1;
	/**
	 * Updated only when the response carries totalCount; otherwise it keeps its previous value,
	 * which is 0 at first.
	 */
	int totalCount = 0;
	/**
	 * Only the value 2 has an effect, in updateEmptyView; the default 999 leaves the empty views
	 * as laid out.
	 */
	int bindStatus = 999;
	/**
	 * Starts at 1 and is set to -10 on a failed host connection or to 500 on any other exception
	 * in loadCompanies; a later successful query does not set it back.
	 */
	int errorCode = 1;
	Handler uiHandler = new ApplyBindingLeaderHandler(this);

	private void initViews() {
		// Throws ClassCastException if the host activity is not a SubstationRoomPollingActivity.
		activity2 = (SubstationRoomPollingActivity) activity;
		// Views are looked up in the activity rather than in the inflated root, so the fragment's
		// layout must already be in the activity's view hierarchy when this runs.
		bindLayout = (LinearLayout) activity.findViewById(R.id.bind_text_layout);
		pullDownListView = (PullDownListView) activity
				.findViewById(R.id.binding_leader_listview);
		pullDownListView.setRefreshListioner(this);
		listView = pullDownListView.listView;
		// Indeterminate dialog with an empty title, opened before the load is started.
		progressDialog = ProgressDialog.show(activity, "",
				getResources().getString(R.string.downloading), true);
		// Started only after the list and dialog fields have been assigned.
		new LeaderLoadThread(this).start();

	}

	private void initListeners() {
		// Uses bindLayout, which initViews assigns, so this must run after it.
		bindLayout.setOnClickListener(new ApplyBindingLeaderClickListener(this));
	}

	void updateEmptyView() {
		// Replaces the first empty placeholder with the second only when bindStatus is 2; any
		// other value leaves both as they are.
		if (bindStatus == 2) {
			LinearLayout emptyLayout = (LinearLayout) activity
					.findViewById(R.id.listview_empty);
			emptyLayout.setVisibility(View.GONE);
			RelativeLayout empty2Layout = (RelativeLayout) activity
					.findViewById(R.id.listview_empty2);
			empty2Layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Blocking call that builds one map per company with the keys companyId, companyName,
	 * managerName, tel and status. On failure it returns the rows added before the exception,
	 * often none, and reports the failure only through errorCode.
	 */
	List<Map<String, Object>> loadCompanies() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		try {
			// The stored login is read under the key LOGININFO_OBJ and sent with the current page
			// size and index.
			LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
					"LOGININFO_OBJ", activity);
			Map<String, Object> result = CompanyApi.queryCompanies(pageSize,
					pageIndex, loginInfo);
			// String.valueOf turns a missing result entry into the text "null" instead of
			// throwing.
			this.result = String.valueOf(result.get("result"));
			// A totalCount that is not numeric makes parseInt throw, which reaches the generic
			// catch and sets errorCode to 500.
			if (result.get("totalCount") != null)
				totalCount = Integer.parseInt(String.valueOf(result
						.get("totalCount")));
			// The raw list is also kept in companies; if companyList is missing, the loop throws
			// and the failure is reported as 500.
			companies = (List<CompanyManager>) result.get("companyList");
			for (CompanyManager company : companies) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("companyId", company.getCompanyId());
				item.put("companyName", company.getCompanyName());
				item.put("managerName", company.getManagerName());
				item.put("tel", company.getMobileNumber());
				item.put("status", company.getBindStatus());
				list.add(item);
			}
		} catch (HttpHostConnectException ex) {
			// The connection to the host failed.
			errorCode = -10;
			ex.printStackTrace();
		} catch (Exception e) {
			errorCode = 500;
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void onRefresh() {

		// Each pull posts its own delayed task, so two quick pulls post two tasks 1500 ms apart
		// from their gestures.
		handler.postDelayed(new ApplyBindingLeaderRefreshTask(this), 1500);

	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new ApplyBindingLeaderLoadMoreTask(this), 1500);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews runs first because initListeners needs the bindLayout assigned there.
		initViews();
		initListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching; the fragment manager adds the view to container.
		return inflater.inflate(R.layout.fragment_apply_binding_leader,
				container, false);
	}

}
