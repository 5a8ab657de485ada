/*
 * Shows a pull-down, pageable list of company entries fetched through TaskingApiClient, and lets
 * the user add one through an in-place dialog. onCreate shows a progress dialog and starts a
 * loader thread. loadCompanyList and requestSelectedCompany leave their outcome in shared fields
 * (resultCode, message, totalCount, hasTransformers), which uiHandler and the delayed runnables
 * can then read. Refresh and load-more are deferred 1.5 seconds through handler. Certain results
 * from started activities reload the list from page 1. updateListState only reads listState and
 * totalCount, so it gives a correct view only after both are set.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CompanyListAdapter;
import com.ixsarix.android.elec.api.TaskingApiClient;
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

public class CompanyManagerListAcitvity extends Activity implements
		RefreshListener {
	PullDownListView listView;
	CompanyListAdapter adapter;
	List<Map<String, Object>> dataList;
	ProgressDialog progressDialog;
	RelativeLayout emptyLayout;
	ListView innerListView;
	private LoginInfo loginInfo;
	private SharedPreferences preferences;
	private LinearLayout backLayout;
	private ImageButton actionButton;
	CompanyManager selectedCompany;
	private List<CompanyManager> companyManagers;
	private Resources resources;

	// 添加对话框
	Dialog dialog;

	String message;
	int lastStatus;
	private Handler handler = new Handler();
	/**
	 * Page size sent with every list request; pageIndex is 1-based and is reset to 1 before each
	 * full reload.
	 */
	private int pageSize = 10;
	int pageIndex = 1;
	/**
	 * Server-reported total; it keeps the previous value when a reply carries no totalCount.
	 */
	int totalCount = 0;
	int listState = 999; // 列表状态，2 表示无数据

	/**
	 * Outcome code written by the network methods: the server's result value, -10 when the host
	 * refuses the connection, 500 for any other failure.
	 */
	int resultCode = 1;

	/**
	 * Set true by loadCompanyList once any entry has a positive transformer amount; nothing here
	 * sets it back to false.
	 */
	public boolean hasTransformers = false; // 是否有配变
	public int queryType = 1; // 查询条件，默认1
	
	private void initViews() {
		((TextView) findViewById(R.id.txtv_title)).setText("巡检站点维护");
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		actionButton = (ImageButton) findViewById(R.id.btn_action);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
	}

	@SuppressLint("NewApi")
	private void bindListeners() {
		backLayout.setOnClickListener(new BackClickListener(this));
		actionButton.setBackgroundResource(R.drawable.btnrefresh);
		actionButton.setOnClickListener(new RefreshClickListener(this));
	}

	Handler uiHandler = new CompanyListHandler(this);

	// 根据列表状态切换空视图和加载更多
	final void updateListState() {
		// A listState of 2 means no data: the empty layout replaces the load-more footer. Any
		// other value shows the list and enables load-more, which the total-count check below can
		// still turn off.
		if (listState == 2) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setMore(false);
		} else {
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setMore(true);
		}

		// Example: totalCount 7 disables load-more even when listState is not 2, while 10 or more
		// keeps the earlier choice; the literal 10 equals pageSize.
		if (totalCount < 10) {// 小于10条时，就不出现是否跟多加载按钮
			listView.setMore(false);
		}
	}

	/**
	 * Sends selectedCompany to the server, so selectedCompany must be set first; after a failure
	 * message is left unchanged and still holds the previous remark.
	 */
	final void requestSelectedCompany() {
		try {
			Map<String, String> rsMap = TaskingApiClient.addCompany(loginInfo,
					selectedCompany);
			resultCode = Integer.parseInt(String.valueOf(rsMap.get("result")));
			message = String.valueOf(rsMap.get("remark"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	/**
	 * Fetches page pageIndex and turns each CompanyManager into a row map keyed companyId,
	 * companyName, transformerAmount, address and mobileNumber, with isSelected starting false. If
	 * an exception interrupts the loop, the rows built before it are still returned, without the
	 * failing row, and resultCode is -10 or 500.
	 */
	final List<Map<String, Object>> loadCompanyList() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		try {
			Map<String, Object> rsMap = TaskingApiClient.getCompanyManagerList(
					pageSize, pageIndex, loginInfo, queryType);
			// A reply without a result entry throws here and is reported as 500.
			resultCode = Integer.parseInt(rsMap.get("result").toString());
			if (rsMap.get("totalCount") != null) {
				totalCount = Integer.parseInt(String.valueOf(rsMap
						.get("totalCount")));
			}
			companyManagers = (List<CompanyManager>) rsMap
					.get("companyManagerList");
			for (CompanyManager companyManager : companyManagers) {
				map = new HashMap<String, Object>();
				map.put("companyId", companyManager.getCompanyId());
				map.put("companyName", companyManager.getCompanyName());
				map.put("transformerAmount",
						companyManager.getTransformerAmount());
				map.put("address", companyManager.getAddress());

				// transformerAmount must parse as an integer; a non-numeric value ends the loop
				// through the catch below.
				if (Integer.parseInt(companyManager.getTransformerAmount()) > 0) {
					hasTransformers = true;
				}
				map.put("mobileNumber", companyManager.getMobileNumber());
				map.put("isSelected", false);
				list.add(map);
			}

		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void onRefresh() {
		// The refresh work runs 1500 ms later on the handler created with this activity.
		handler.postDelayed(new ListRefreshRunnable(this), 1500L);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new ListLoadMoreRunnable(this), 1500L);

	}

	// 弹出添加界面
	public void showEditDialog() {

		final LayoutInflater factory = LayoutInflater.from(this);

		// Inflated with a null parent, so the root's layout params are ignored; the dialog window
		// size is set explicitly after show instead.
		final View view = factory.inflate(R.layout.dialog_content_edit, null);
		view.setBackgroundResource(android.R.color.white);
		final EditText etxtv_name = (EditText) view
				.findViewById(R.id.etxtv_name);
		final EditText etxtv_phone = (EditText) view
				.findViewById(R.id.etxtv_phone);
		final EditText etxtv_address = (EditText) view
				.findViewById(R.id.etxtv_address);
		final Button btn_create = (Button) view
				.findViewById(R.id.btn_add_position);
		ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);

		etxtv_phone.setInputType(InputType.TYPE_CLASS_NUMBER);

		btn_create.setOnClickListener(new CompanyAddClickListener(this,
				etxtv_name, etxtv_phone, etxtv_address));
		iv_cancel.setOnClickListener(new DismissClickListener(this));
		// 添加警报对话框
		AlertDialog editDialog = new AlertDialog.Builder(this).create();
		// Kept in the dialog field so code holding this activity can reach the open dialog.
		dialog = editDialog;
		editDialog.setView(view, 0, 0, 0, 0);
		editDialog.show();

		// Set after show(), because the dialog applies its own window layout when shown and would
		// override an earlier setting.
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
		// setCancelable(false) also blocks the back key, leaving iv_cancel as the way to close it.
		dialog.setCancelable(false);// 设置点击空白处不可消失
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must precede setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityHelper.register(this);
		setContentView(R.layout.activity_company_list);
		resources = this.getResources();
		listView = (PullDownListView) findViewById(R.id.lvMainMenu);

		listView.setRefreshListioner(this);
		innerListView = listView.listView;
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		preferences = getSharedPreferences("elec_preferences",
				MODE_PRIVATE);

		// Shown before the loader thread starts, so it covers the whole first fetch.
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.loading_info), true);
		CompanyListLoadThread dataThread = new CompanyListLoadThread(this);
		dataThread.start();

		initViews();
		bindListeners();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 35 reloads page 1 on a worker thread and applies the rows on the UI thread
		// through runOnUiThread, replacing the contents of dataList in place.
		if (requestCode == 35) {
			pageIndex = 1;
			new Thread() {
				public void run() {
					final List<Map<String, Object>> newItems = loadCompanyList();
					runOnUiThread(new Runnable() {
						public void run() {
							dataList.clear();
							dataList.addAll(newItems);

							if (dataList.size() == 0) {
								emptyLayout.setVisibility(View.VISIBLE);
							} else {
								emptyLayout.setVisibility(View.GONE);
							}

							adapter.notifyDataSetChanged();
						}
					});
				}
			}.start();
		} else if (requestCode == 37) {
			// Here resultCode is the method parameter, which hides the field that loadCompanyList
			// writes; only a result of 40 for request 37 reloads, and that reload runs on the
			// calling thread.
			if (resultCode == 40) {
				dataList.clear();
				pageIndex = 1;
				dataList.addAll(loadCompanyList());

				if (dataList.size() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
				} else {
					emptyLayout.setVisibility(View.GONE);
				}

				adapter.notifyDataSetChanged();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
