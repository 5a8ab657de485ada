/*
 * Shows the user's order list with paging and runs order actions such as accept, refuse, process
 * and complete. The list is fetched through one shared async handler, and a string tag set before
 * each call marks it as the first load ("1"), a refresh ("2") or the next page ("3"). Each public
 * action stores operationType, shows a progress dialog and starts a thread object given this
 * fragment and the order. The matching do* method makes a blocking OrderApi call and leaves its
 * outcome in resultCode and resultMessage. Grabbing an order goes instead through the async
 * actionHandler.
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
import com.ixsarix.android.elec.adapter.OrderDetailAdapter;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class OrderManagerFragment extends BaseFragment implements RefreshListener {
	private ToastUtils dataManager;
	private View rootView;
	
	ListView orderListView;
	private LinearLayout emptyLayout;
	
	PullDownListView pullDownListView;
	OrderDetailAdapter orderAdapter;
	
	/**
	 * Paging here uses the fragment's own pageIndex, starting at 1.
	 */
	private int pageSize = 10;
	private int pageIndex = 1;
	int totalCount;

	List<OrderInfo> orderList = new ArrayList<OrderInfo>();
	
	/**
	 * Set by every public action before its work starts, so whatever handles the result can tell
	 * which action it was.
	 */
	int operationType;
	String employeeNo;
	OrderInfo selectedOrder;
	String resultMessage;
	int resultCode;
	String remark;
	ProgressDialog progressDialog;
	LinearLayout footerLayout;
	/**
	 * Read from preferences in onActivityCreated; each API call here passes it, so nothing can be
	 * sent before then.
	 */
	private LoginInfo currentLoginInfo;
	public Handler handler = new Handler();
	Handler uiHandler = new OrderManagerHandler(OrderManagerFragment.this);

	/**
	 * One handler serves every list request, so its tag must be set just before each call.
	 */
	private final TextHttpResponseHandler listHandler = new OrderListResponseHandler2(OrderManagerFragment.this);

	private final TextHttpResponseHandler actionHandler = new OrderActionResponseHandler(OrderManagerFragment.this);

	/**
	 * The server returns "result" as text, which is parsed to an int; if it is missing or not a
	 * number, parseInt throws and the generic catch sets 500. A blank remark becomes a fixed
	 * failure text.
	 */
	void doAcceptOrder(OrderInfo order) {
		try {
			Map<String, String> map = OrderApi.acceptOrder(currentLoginInfo, order.getOrderNo(), employeeNo, order.getOrderPNo());
			resultCode = Integer.parseInt(map.get("result"));
			String remark = map.get("remark");
			resultMessage = StringUtils.isEmpty(remark) ? "操作失败" : remark;
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			resultMessage = getResources().getString(R.string.msg_service_unavailable);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			resultMessage = getResources().getString(R.string.msg_system_error);
			e.printStackTrace();
		}
	}

	/**
	 * Same as doAcceptOrder, but it also sends the note with the request.
	 */
	void doAcceptOrderWithNote(OrderInfo order, String note) {
		try {
			Map<String, String> map = OrderApi.acceptOrderWithNote(currentLoginInfo, order.getOrderNo(), employeeNo, order.getOrderPNo(),
					note);
			resultCode = Integer.parseInt(map.get("result"));
			String remark = map.get("remark");
			resultMessage = StringUtils.isEmpty(remark) ? "操作失败" : remark;
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			resultMessage = getResources().getString(R.string.msg_service_unavailable);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			resultMessage = getResources().getString(R.string.msg_system_error);
			e.printStackTrace();
		}
	}

	void doRefuseOrder(OrderInfo order) {
		try {
			Map<String, String> map = OrderApi.refuseOrder(currentLoginInfo, order.getOrderNo(), employeeNo, order.getOrderPNo());
			resultCode = Integer.parseInt(map.get("result"));
			String remark = map.get("remark");
			resultMessage = StringUtils.isEmpty(remark) ? "操作失败" : remark;
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			resultMessage = getResources().getString(R.string.msg_service_unavailable);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			resultMessage = getResources().getString(R.string.msg_system_error);
			e.printStackTrace();
		}
	}

	final void doProcessOrder(OrderInfo order) {
		try {
			Map<String, String> map = OrderApi.processOrder(currentLoginInfo, order.getOrderNo(), employeeNo, order.getOrderPNo());
			resultCode = Integer.parseInt(map.get("result"));
			String remark = map.get("remark");
			resultMessage = StringUtils.isEmpty(remark) ? "操作失败" : remark;
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			resultMessage = getResources().getString(R.string.msg_service_unavailable);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			resultMessage = getResources().getString(R.string.msg_system_error);
			e.printStackTrace();
		}
	}

	final void doCompleteOrder(OrderInfo order) {
		try {
			Map<String, String> map = OrderApi.completeOrder(currentLoginInfo, order.getOrderNo(), employeeNo, order.getOrderPNo());
			resultCode = Integer.parseInt(map.get("result"));
			String remark = map.get("remark");
			resultMessage = StringUtils.isEmpty(remark) ? "操作失败" : remark;
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			resultMessage = getResources().getString(R.string.msg_service_unavailable);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			resultMessage = getResources().getString(R.string.msg_system_error);
			e.printStackTrace();
		}
	}

	/**
	 * The progress dialog must be dismissed by whatever receives the result; this method only
	 * opens it.
	 */
	public void acceptOrder(OrderInfo order, int operationType) {
		this.operationType = operationType;
		progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.msg_loading_waiting), true);
		OrderAcceptThread oat = new OrderAcceptThread(OrderManagerFragment.this, order);
		oat.start();
	}

	/**
	 * Unlike the other actions, no thread is started: the grab request is async, and its reply
	 * goes to actionHandler.
	 */
	public void grabOrder(String orderNo, int operationType) {
		this.operationType = operationType;
		progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.msg_loading_waiting), true);
		requestOrderDetail(orderNo);
	}

	public void refuseOrder(OrderInfo order, int operationType) {
		this.operationType = operationType;
		progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.msg_loading_waiting), true);
		OrderRejectThread ort = new OrderRejectThread(OrderManagerFragment.this, order);
		ort.start();
	}

	public void processOrder(OrderInfo order, int operationType) {
		this.operationType = operationType;
        progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.msg_loading_waiting), true);
        OrderProcessThread opt = new OrderProcessThread(OrderManagerFragment.this, order);
        opt.start();
	}
	
	public String getEmployeeNo() {
		return employeeNo;
	}
	
	public void completeOrder(OrderInfo order, int operationType) {
		this.operationType = operationType;
		progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.msg_loading_waiting), true);
		OrderCompleteThread ocompt = new OrderCompleteThread(OrderManagerFragment.this, order);
		ocompt.start();
	}

	public void updateOrderStatus(OrderInfo order, int operationType) {
		this.operationType = operationType;
		progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.msg_loading_waiting), true);
		OrderStatusThread ocompt = new OrderStatusThread(OrderManagerFragment.this, order);
		ocompt.start();
	}

	private void requestOrderDetail(String orderNo) {
		OrderApi.grabOrder(currentLoginInfo, orderNo, employeeNo, actionHandler);
	}

	private void initAdapter() {
		orderAdapter = new OrderDetailAdapter(orderList, activity, R.layout.adapter_order_manager);
		orderListView.setAdapter(orderAdapter);
	}

	private void findViews() {
		dataManager = ToastUtils.getInstance();
		pullDownListView = (PullDownListView) activity.findViewById(R.id.order_list_pull_refresh_view);
		pullDownListView.setRefreshListioner(this);
		orderListView = pullDownListView.listView;
		emptyLayout = (LinearLayout) activity.findViewById(R.id.empty_layout);
		emptyLayout.setVisibility(View.GONE);
		footerLayout = (LinearLayout) activity.findViewById(R.id.order_manage_empty_layout);

	}

	private void bindListeners() {
		orderListView.setOnItemClickListener(new OrderItemClickListener3(OrderManagerFragment.this));
	}

	/**
	 * Load-more stays off after a failed request, or when totalCount fits in one page: with 10
	 * orders and a page size of 10, there is no second page.
	 */
	final void updateLoadMoreState() {
		if (resultCode != 1) {
			pullDownListView.setMore(false);
		} else {
			pullDownListView.setMore(true);
		}
		if(totalCount <= pageSize){
			pullDownListView.setMore(false);
		}
	}
	
	/**
	 * 请求第一页数据 
	 */
	private void requestFirstPage(){
		listHandler.setTag("1");
		OrderApi.getOrderManageList(currentLoginInfo, pageSize, pageIndex, listHandler);
	}
	
	/**
	 * 刷新 
	 */
	private void requestRefreshPage(){
		listHandler.setTag("2");
		OrderApi.getOrderManageList(currentLoginInfo, pageSize, pageIndex, listHandler);
	}
	
	/**
	 * 加载下一页 
	 */
	private void requestNextPage(){
		listHandler.setTag("3");
		OrderApi.getOrderManageList(currentLoginInfo, pageSize, pageIndex, listHandler);
	}

	/**
	 * Clears the rows at once and goes back to page 1; the "2" tag tells the list handler this
	 * reply is a refresh.
	 */
	@Override
	public void onRefresh() {
		if(orderList != null){
			orderList.clear();
			orderAdapter.notifyDataSetChanged();
		}
		pageIndex=1;
		requestRefreshPage();
	}

	@Override
	public void onLoadMore() {
		// The page number is raised before the request, so the "3" request asks for the next page.
		pageIndex ++;
		requestNextPage();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Login info is loaded first because the list request at the end of this method needs it.
		currentLoginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", activity);
		findViews();
		bindListeners();
		initAdapter();
		progressDialog = ProgressDialog.show(activity, "", getResources().getString(R.string.msg_loading_waiting), true);
		requestFirstPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_order_manager, null);
		}
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}
		return rootView;
	}
}
