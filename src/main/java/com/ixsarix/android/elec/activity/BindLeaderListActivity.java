/*
 * Shows a pull-down list of companies with their manager, phone and bind status, loaded one page
 * at a time. onCreate opens a progress dialog and starts a worker thread. That thread runs
 * loadCompanies, stores the rows in dataList and posts an empty message to messageHandler, a
 * BindLeaderListHandler holding this activity. Pull-to-refresh and load-more post
 * BindLeaderRefreshTask and BindLeaderLoadMoreTask after a 1.5 second delay. The paging fields,
 * totalCount, result and resultCode are written by loadCompanies on the worker thread and read
 * from the activity by those handler and task classes.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CompanyAdapter;
import com.ixsarix.android.elec.api.CompanyApi;
import com.ixsarix.android.elec.common.ActivityHelper;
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

/**
 * 负责人绑定
 */
public class BindLeaderListActivity extends Activity implements RefreshListener {

	PullDownListView pullDownListView;
	ListView listView;
	CompanyAdapter adapter;
	List<Map<String, Object>> dataList;
	List<CompanyManager> companyManagers;
	ProgressDialog progressDialog;
	private String result;
	private Handler refreshHandler =  new Handler();
	private Handler loadHandler =  new Handler();

	/**
	 * Paging inputs passed to CompanyApi.queryCompanies; with pageSize 10 and pageNo 1 the first
	 * request asks for the first ten companies.
	 */
	int pageSize=10;
	int pageNo=1;
    int totalCount=0;
    /**
     * showEmptyState only swaps in the empty view when this equals 2; the initial 999 leaves the
     * list showing.
     */
    int state=999;
	/**
	 * Starts at 1; loadCompanies replaces it with -10 when the host connection is refused and with
	 * 500 on any other exception, and does not set it back on success.
	 */
	int resultCode=1;

	/**
	 * Hides the list container and shows the empty layout; any state other than 2 leaves both
	 * views as they are.
	 */
	final void showEmptyState() {
		if(state==2){
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.activity_main_llist);
			linearLayout.setVisibility(View.GONE);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.activity_main_rempty);
			layout.setVisibility(View.VISIBLE);
		}
	}


	private Handler messageHandler = new BindLeaderListHandler(this);


	/**
	 * 加载数据
	 */
	final List<Map<String, Object>> loadCompanies() {
		// Each company becomes one map keyed companyId, companyName, managerName, tel (the mobile
		// number) and status (the bind status) for the adapter.
		List<Map<String, Object>> companies = new ArrayList<Map<String, Object>>();
		try {
			LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",
					BindLeaderListActivity.this);
			Map<String, Object> rsmap= CompanyApi.queryCompanies(pageSize, pageNo, loginInfo);
			result = String.valueOf(rsmap.get("result"));
	        // totalCount keeps its previous value when the response has no totalCount entry.
	        if(rsmap.get("totalCount")!=null){
	        	 totalCount=Integer.parseInt(String.valueOf(rsmap.get("totalCount")));
	        }
			 // A missing companyList yields null, so the loop throws, the generic catch sets
			 // resultCode to 500 and the empty list is returned; an exception partway through
			 // returns the rows built so far.
			 companyManagers = (List<CompanyManager>) rsmap.get("companyList");
			 for (CompanyManager companyManager : companyManagers) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("companyId", companyManager.getCompanyId());
				map.put("companyName", companyManager.getCompanyName());
				map.put("managerName", companyManager.getManagerName());
				map.put("tel", companyManager.getMobileNumber());
				map.put("status", companyManager.getBindStatus());
				companies.add(map);
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
		return companies;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_leader_list);
		ActivityHelper.addActivity(this);
		pullDownListView = (PullDownListView) findViewById(R.id.pdListView);
		pullDownListView.setRefreshListioner(this);
		listView = pullDownListView.listView;
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.loading), true);
		// 加载企业列表
		new Thread() {
			@Override
			public void run() {
				dataList = loadCompanies();
				messageHandler.sendMessage(new Message());
			}
		}.start();
	}

	@Override
	public void onRefresh() {
		refreshHandler.postDelayed(new BindLeaderRefreshTask(this), 1500);
	}


	@Override
	public void onLoadMore() {
		refreshHandler.postDelayed(new BindLeaderLoadMoreTask(this), 1500);
	}
}
