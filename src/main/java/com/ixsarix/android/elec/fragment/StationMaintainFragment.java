/*
 * Manages a paged company list for a SubstationRoomPollingActivity, ten companies per request,
 * with an add-company dialog. loadCompanies() does the network work and turns each CompanyManager
 * into a row map. The first load goes through StationMaintainLoadThread and messageHandler.
 * Pull-to-refresh, load-more and returns from other screens run loadCompanies() again and apply
 * the rows on the UI handler. queryRemark() and updateCompany() record their outcome in the same
 * resultCode and remark fields, so the UI must read these before the next network call overwrites
 * them. updatePaging() turns pageState and totalCount into the empty view and the "more" flag.
 */
package com.ixsarix.android.elec.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;
import com.ixsarix.android.elec.adapter.CompanyListAdapter;
import com.ixsarix.android.elec.api.TaskingApiClient;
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

public class StationMaintainFragment extends BaseFragment implements RefreshListener {

	private Resources resources;
	private LinearLayout filterLayout;
	/** 用户登录信息对象 */
	private LoginInfo userLoginInfo;
	/** 配置文件对象 */
	private SharedPreferences preferences;
	/**
	 * Cast from activity in initData(); its stationType selects the list query and whether the
	 * filter is shown.
	 */
	private SubstationRoomPollingActivity pollingActivity;

	CompanyListAdapter adapter;
	Dialog editDialog;
	PullDownListView pullDownListView;
	ListView listView;
	ProgressDialog progressDialog;
	RelativeLayout emptyLayout;
	CompanyManager selectedCompany;

	private Handler handler = new Handler();
	/** 每页显示数量 */
	private int pageSize = 10;
	/** 当前页索引 */
	int pageIndex = 1;
	/** 公司总数 */
	int totalCount = 0;
	/** 服务器返回码 */
	int resultCode = 1;
	/** 页面状态码 */
	int pageState = 999;
	/** 服务器返回信息 */
	String remark;

	/** 是否有变压器 */
	public boolean hasTransformer = false;
	/**
	 * Holds the status passed to loadByType(), not its type string.
	 */
	int type;
	/** 当前页面数据 */
	List<Map<String, Object>> items;
	/** 服务器响应公司信息响应 */
	private List<CompanyManager> companies;

	/**
	 * Receives the Message with what = 1 after the first load has assigned items.
	 */
	Handler messageHandler = new StationMaintainHandler(this);

	/** 服务器删除公司 */
	final void queryRemark(String companyId) {
		// Deletes the given company on the server and stores the outcome; a missing "remark"
		// becomes the string "null" through String.valueOf.
		try {
			Map<String, String> map = TaskingApiClient.deleteCompany(userLoginInfo, companyId);
			this.resultCode = Integer.parseInt(String.valueOf(map.get("result")));
			this.remark = String.valueOf(map.get("remark"));

		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			this.resultCode = -10;

		} catch (Exception e) {
			e.printStackTrace();
			this.resultCode = 500;
		}
	}

	/**
	 * 公司管理页面数据初始化
	 */
	private void initData() {
		// Requires the host activity to be a SubstationRoomPollingActivity, otherwise the cast
		// throws.
		pollingActivity = (SubstationRoomPollingActivity) activity;
		resources = getResources();

		pullDownListView = (PullDownListView) activity.findViewById(R.id.pdListView);

		filterLayout = (LinearLayout) activity.findViewById(R.id.filter_layout);

		pullDownListView.setRefreshListioner(this);
		// The list view lives inside PullDownListView, which also reports refresh and load-more
		// through this fragment.
		listView = pullDownListView.listView;// 取得listView

		/** 取得用户登录信息对象 */
		userLoginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity);
		/** 取得配置文件对象 */
		preferences = activity.getSharedPreferences("elec_preferences", Context.MODE_PRIVATE);

		// 打开载入提示
		progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.loading), true);
		// 公司列表数据加载线程
		new StationMaintainLoadThread(this).start();

		// The empty-state view is looked up after the load thread has already been started.
		emptyLayout = (RelativeLayout) activity.findViewById(R.id.tip_message_empty);
		if (pollingActivity.stationType == 1) {
			// 8 is View.GONE; the filter row is hidden when the station type is 1.
			filterLayout.setVisibility(8);
		}
		
	}

	/**
	 * 监听事件绑定
	 */
	private void bindListeners() {
		filterLayout.setOnClickListener(new StationMaintainClickListener(this));
	}

	/**
	 * 更新公司信息
	 */
	final void updateCompany() {
		// Sends selectedCompany to addCompany, so selectedCompany must be set before this runs;
		// the outcome goes into resultCode and remark like the other calls.
		try {
			Map<String, String> map = TaskingApiClient.addCompany(userLoginInfo, selectedCompany);
			this.resultCode = Integer.parseInt(String.valueOf(map.get("result")));
			this.remark = String.valueOf(map.get("remark"));
		} catch (HttpHostConnectException e) {
			this.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			this.resultCode = 500;
			e.printStackTrace();
		}
	}

	/**
	 * 更新当前页面显示状态
	 */
	final void updatePaging() {
		// Example: pageState -1 with totalCount 7 hides the empty view, turns "more" on, then the
		// check below turns it off again because 7 is below 10.
		if (pageState == 2) {
			// 显示空页
			emptyLayout.setVisibility(View.VISIBLE);

			// 设置无更多数据标志
			pullDownListView.setMore(false);
		} else {
			// Any pageState other than 2 counts as having data.
			emptyLayout.setVisibility(View.GONE);
			pullDownListView.setVisibility(View.VISIBLE);
			pullDownListView.setMore(true);
		}
		// 设置无更多数据标志
		if (totalCount < 10) {
			// The limit is the literal 10, not pageSize, so it only lines up with the page size
			// while pageSize stays 10.
			pullDownListView.setMore(false);
		}
	}

	/**
	 * 加載公司信息
	 */
	final List<Map<String, Object>> loadCompanies() {

		// Rows built before an exception are still returned, so a failure partway through the loop
		// gives a partial page with resultCode set to -10 or 500.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		try {
			// 公司列表查询
			Map map = TaskingApiClient.getCompanyManagerList(pageSize, pageIndex, userLoginInfo, pollingActivity.stationType);

			// A missing "result" makes toString() throw, which the generic catch turns into
			// resultCode 500.
			this.resultCode = Integer.parseInt(map.get("result").toString());
			// 取得总数
			if (map.get("totalCount") != null) {
				// totalCount keeps its previous value when the response has no "totalCount".
				this.totalCount = Integer.parseInt(String.valueOf(map.get("totalCount")));
			}
			// 取得公司集合
			companies = (List<CompanyManager>) map.get("companyManagerList");

			// A null "companyManagerList" throws here and also ends in resultCode 500 with an
			// empty list.
			for (CompanyManager company : companies) {
				Map<String, Object> hashMap = new HashMap<String, Object>();

				hashMap.put("companyId", company.getCompanyId());
				hashMap.put("companyName", company.getCompanyName());
				hashMap.put("transformerAmount", company.getTransformerAmount());
				hashMap.put("address", company.getAddress());
				// transformerAmount must parse as an integer; once any company has more than zero,
				// hasTransformer stays true, because nothing here resets it to false.
				if (Integer.parseInt(company.getTransformerAmount()) > 0) {
					hasTransformer = true;
				}
				hashMap.put("mobileNumber", company.getMobileNumber());
				// Each row starts unselected; the adapter keys follow these map entries.
				hashMap.put("isSelected", false);
				list.add(hashMap);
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

	/**
	 * Reloads page 1 and replaces the current rows.
	 */
	static class StationMaintainRefreshTask implements Runnable {
		final StationMaintainFragment fragment;

		StationMaintainRefreshTask(StationMaintainFragment fragment) {
			this.fragment = fragment;
		}

		public void run() {
			// Reset before the worker starts, so loadCompanies() asks for the first page.
			fragment.pageIndex = 1;
			new Thread() {
				public void run() {
					final List<Map<String, Object>> newItems = fragment.loadCompanies();
					// Rows are changed only inside this posted Runnable, on the fragment's
					// Handler, while the network call stays on the worker thread.
					fragment.handler.post(new Runnable() {
						public void run() {
							// Requires items and adapter to exist already, which means the first
							// load must have finished and the adapter must have been created.
							fragment.items.clear();
							fragment.items.addAll(newItems);
							fragment.adapter.notifyDataSetChanged();
							// 通知UI更新
							fragment.pageState = -1;
							fragment.updatePaging();
							fragment.pullDownListView.onRefreshComplete();
						}
					});
				}
			}.start();
		}
	}

	@Override
	public void onRefresh() {
		// The refresh task runs 1500 ms later, and the pull-down view is told the refresh is
		// complete only after the reload has been applied.
		handler.postDelayed(new StationMaintainRefreshTask(this), 1500);
	}

	static class StationMaintainLoadThread extends Thread {
		final StationMaintainFragment fragment;

		StationMaintainLoadThread(StationMaintainFragment fragment) {
			this.fragment = fragment;
		}

		public void run() {
			// 加载公司信息集
			fragment.items = fragment.loadCompanies();

			Message message = new Message();
			// what = 1 marks the first full load for StationMaintainHandler.
			message.what = 1;
			// 通知Handler加载完毕
			fragment.messageHandler.sendMessage(message);
		}
	}

	/**
	 * Shows a progress dialog, then hands the type string to StationMaintainTaskThread; the status
	 * is kept in the type field.
	 */
	public void loadByType(String type, int status) {
		this.type = status;
		progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.loading), true);
		new StationMaintainTaskThread(this, type).start();
	}

	static class StationMaintainLoadMoreTask implements Runnable {
		final StationMaintainFragment fragment;

		StationMaintainLoadMoreTask(StationMaintainFragment fragment) {
			this.fragment = fragment;
		}

		public void run() {
			// Advances the page before loading, so from page 1 the next request asks for page 2 of
			// ten rows.
			fragment.pageIndex++;
			new Thread() {
				public void run() {
					final List<Map<String, Object>> newItems = fragment.loadCompanies();
					fragment.handler.post(new Runnable() {
						public void run() {
							// Appends to the existing rows instead of replacing them.
							fragment.items.addAll(newItems);
							fragment.adapter.notifyDataSetChanged();

							// 通知UI更新
							fragment.pageState = -1;
							fragment.updatePaging();
							// 通知listView刷新完毕
							fragment.pullDownListView.onLoadMoreComplete();
						}
					});
				}
			}.start();
		}
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new StationMaintainLoadMoreTask(this), 1500);
	}

	/**
	 * 公司添加窗口初始化
	 * */
	public void showEditDialog() {

		// Inflated without a parent, then put into an AlertDialog with zero padding.
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.company_edit_window, null);

		dialogView.setBackgroundResource(android.R.color.white);

		/** 公司名称 */
		final EditText txt_company_name = (EditText) dialogView.findViewById(R.id.txt_company_name);
		/** 公司电话 */
		final EditText txt_company_phone = (EditText) dialogView.findViewById(R.id.txt_company_phone);
		/** 公配电室地址名称 */
		final EditText txt_company_address = (EditText) dialogView.findViewById(R.id.txt_company_address);
		
		/** 确定按钮 */
		final Button button = (Button) dialogView.findViewById(R.id.btn_company_add_submit);
		/** 关闭按钮 */
		final ImageView imageView = (ImageView) dialogView.findViewById(R.id.img_company_edit_close);
		
		// Limits the phone field to numeric input.
		txt_company_phone.setInputType(InputType.TYPE_CLASS_NUMBER);

		// The submit listener gets the three fields so it can read them when the button is
		// pressed.
		button.setOnClickListener(new CompanyAddClickListener(this, txt_company_name,
				txt_company_phone, txt_company_address));

		imageView.setOnClickListener(new StationMaintainCancelClickListener(this));

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertDialog dialog = builder.create();
		// Stored in editDialog so it can be reached after this method returns.
		editDialog = dialog;
		dialog.setView(dialogView, 0, 0, 0, 0);
		dialog.show();
		// The window is resized after show(), to full width and content height.
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Back presses and outside touches do not dismiss the dialog.
		dialog.setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.station_maintain, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		bindListeners();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent arg2) {

		// Request 35 reloads page 1 on a worker thread and shows the empty view when no rows come
		// back, regardless of the returned resultCode.
		if (requestCode == 35) {
			this.pageIndex = 1;
			new Thread() {
				public void run() {
					final List<Map<String, Object>> newItems = loadCompanies();
					handler.post(new Runnable() {
						public void run() {
							items.clear();
							items.addAll(newItems);
							if (items.size() == 0) {
								emptyLayout.setVisibility(RelativeLayout.VISIBLE);
							} else {
								emptyLayout.setVisibility(RelativeLayout.GONE);
							}

							adapter.notifyDataSetChanged();
						}
					});
				}
			}.start();
		}
		
		// resultCode here is the parameter, which hides the field of the same name; request 37
		// only reloads when the other screen returned 40.
		if (requestCode == 37 && resultCode == 40) {
			this.items.clear();
			this.pageIndex = 1;
			// This branch calls loadCompanies() directly in the callback, so the network request
			// runs on the thread that delivered onActivityResult.
			this.items.addAll(loadCompanies());
			if (this.items.size() == 0) {
				this.emptyLayout.setVisibility(RelativeLayout.VISIBLE);
			} else {
				this.emptyLayout.setVisibility(RelativeLayout.GONE);
			}

			this.adapter.notifyDataSetChanged();
		}
		
		
		super.onActivityResult(requestCode, resultCode, arg2);
	}

}
