/*
 * Shows the customer-service order list in a pull-to-refresh list, filtered by one of five status
 * tabs, and lets orders be closed. Taps on a tab set tabIndex, restyle the tabs and call
 * loadOrders, which clears the list and asks AccountApi for one page through an async handler. The
 * page number lives on the host activity's pageIndex field, so refresh, load-more and tab changes
 * all move that shared counter. Closing an order runs closeOrder off the UI thread, and it leaves
 * its outcome in the resultCode and statusText fields instead of returning it. A header view
 * toggles a filter popup with a dimming overlay behind it.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.adapter.OrderManageCustomAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.api.OrderApi2;
import com.ixsarix.android.elec.api.ProjectApi;
import com.ixsarix.android.elec.api.ServiceApi2;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 客服工单管理Fragment
 * 
 */
public class OrderManageCustomFragment extends BaseFragment implements
		OnClickListener, RefreshListener {

	/**
	 * Kept across onCreateView calls so the inflated layout is reused, not rebuilt.
	 */
	private View rootView;

	private ListView orderListView;
	private TextView emptyText;
	private TextView emptyHintText;
	LinearLayout emptyLayout;

	private RelativeLayout tabAllLayout;
	private RelativeLayout tabPendingLayout;
	private RelativeLayout tabProcessingLayout;
	private RelativeLayout tabFinishedLayout;
	private RelativeLayout tabClosedLayout;

	private TextView tabAllText;
	private TextView tabPendingText;
	private TextView tabProcessingText;
	private TextView tabFinishedText;
	private TextView tabClosedText;

	private View tabAllIndicator;
	private View tabPendingIndicator;
	private View tabProcessingIndicator;
	private View tabIndicatorFourth;
	private View tabIndicatorFifth;

	private View filterPopupView;
	PopupWindow filterPopup;
	FrameLayout overlayLayout;
	private LinearLayout filterItemAll;
	private LinearLayout filterItemPending;
	private LinearLayout filterItemClosed;

	String employeeNo;
	OrderManageCustomAdapter orderAdapter;
	FragmentMainActivity mainActivity;
	PullDownListView pullDownListView;
	/**
	 * Owned by the fragment and handed to the adapter, so it is cleared in place and never
	 * replaced; a new list would no longer reach the adapter.
	 */
	List<OrderInfo> orderList = new ArrayList<OrderInfo>();
	/**
	 * 1 means the last request succeeded; closeOrder sets -10 when the host cannot be reached and
	 * 500 on any other exception.
	 */
	int resultCode = 1;
	ProgressDialog progressDialog;
	/**
	 * Status tab sent to the server, from 1 for all orders to 5 for closed ones, matching the
	 * order of the cases in onClick.
	 */
	private int tabIndex = 1;
	private int pageSize = 10;
	String statusText;
	int totalCount;
	Handler handler = new OrderManageMessageHandler(this);


	/**
	 * The popup and its three item listeners are built on the first call only; later calls just
	 * show the same window again.
	 */
	private void showFilterPopup(View view) {
		WindowManager wm = (WindowManager) mainActivity
				.getSystemService(Context.WINDOW_SERVICE);
		if (filterPopup == null) {
			LayoutInflater inflater = (LayoutInflater) mainActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			filterPopupView = inflater.inflate(R.layout.popup_custom_filter,
					null);
			// An UNSPECIFIED spec with size 0 lets the view measure at its natural size, so its
			// height is known before the window exists.
			int width = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int height = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			filterPopupView.measure(width, height);
			int realHeight = filterPopupView.getMeasuredHeight();
			// The popup spans the full display width and is only as tall as its content.
			int realWidth = wm.getDefaultDisplay().getWidth();
			filterPopup = new PopupWindow(filterPopupView, realWidth,
					realHeight);

			filterItemAll = (LinearLayout) filterPopupView
					.findViewById(R.id.filter_item_all);
			filterItemPending = (LinearLayout) filterPopupView
					.findViewById(R.id.filter_item_pending);
			filterItemClosed = (LinearLayout) filterPopupView
					.findViewById(R.id.filter_item_closed);

			filterItemAll
					.setOnClickListener(new OrderManageAddOrderClickListener(
							OrderManageCustomFragment.this));
			filterItemPending
					.setOnClickListener(new CustomAddOrderClickListener(
							OrderManageCustomFragment.this));
			filterItemClosed
					.setOnClickListener(new PdfxjCustomAddOrderClickListener(
							OrderManageCustomFragment.this));
		}

		// Setting a background drawable is what lets the window be dismissed by touches outside it
		// and by the back key on the platform versions this code targets.
		filterPopup.setBackgroundDrawable(new BitmapDrawable());

		// Because the popup is exactly as wide as the display, the offset comes to zero: for a
		// 1080 px display, 540 - 540 = 0, so it drops straight down from the left edge of the
		// anchor.
		int scrWidth = (wm.getDefaultDisplay().getWidth() / 2)
				- (filterPopup.getWidth() / 2);
		filterPopup.showAsDropDown(view, scrWidth, 0);
		// The overlay catches taps outside the popup; onClick hides it together with the popup.
		overlayLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 关闭订单
	 * @param orderNo
	 *            订单号
	 * @param projectNo
	 *            工程编号
	 * @param orderType
	 *            工单类型
	 */
	@SuppressWarnings("unchecked")
	final void closeOrder(String orderNo, String projectNo, String orderType) {
		// Each order type goes to its own API: types 2 and 5 close a project, 3 and 6 close an
		// order, and 4 updates the state to "4". Any other type, or a null one, leaves map null or
		// throws, so the lookup fails inside the try and ends in the generic catch with resultCode
		// 500.
		try {
			Map<String, Object> map = null;
			if (orderType.equals("2")) {
				map = ProjectApi
						.closeProject(mainActivity.loginInfo, orderNo, projectNo);
			} else if (orderType.equals("3")) {
				map = ServiceApi2.closeOrder(mainActivity.loginInfo,
						orderNo, projectNo);
			} else if (orderType.equals("5")) {
				map = OrderApi2
						.closeProject(mainActivity.loginInfo, orderNo, projectNo);
			} else if (orderType.equals("6")) {
				map = OrderApi.closeOrder(mainActivity.loginInfo,
						orderNo, projectNo);
			} else if (orderType.equals("4")) {
				map = OrderApi
						.updateOrderStateWithResult(mainActivity.loginInfo, projectNo,
								employeeNo, orderNo, "4");
			}
			resultCode = (Integer) map.get("rs");
			if (resultCode == 1) {
				statusText = "关闭订单成功！";
			} else {
				// The server message is used on failure, with a fixed text if it is empty.
				statusText = (String) map.get("msg");
				if (StringUtils.isEmpty(statusText)) {
					statusText = "关闭订单失败";
				}
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			statusText = getResources().getString(
					R.string.msg_service_unavailable);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			statusText = getResources().getString(
					R.string.msg_system_error);
			e.printStackTrace();
		}
	}

	/**
	 * The order matters: views must be found before the adapter binds to the list, and the adapter
	 * must exist before loadOrders notifies it.
	 */
	private void initView() {
		findViews();
		initAdapter();
		bindListeners();

		// 加载订单
		loadOrders();

		emptyText.setText("暂无订单数据");
		emptyHintText.setVisibility(View.GONE);
	}

	/**
	 * Views are looked up through the activity, not rootView, so this only works once the
	 * fragment's layout is attached, which is why it runs from onActivityCreated.
	 */
	private void findViews() {
		orderListView = (ListView) getActivity()
				.findViewById(R.id.order_list_view);
		mainActivity = (FragmentMainActivity) getActivity();
		pullDownListView = (PullDownListView) getActivity().findViewById(
				R.id.order_manage_pull_refresh_view);
		// This replaces the list found just above with the list owned by the pull-down widget.
		orderListView = pullDownListView.listView;

		tabAllLayout = (RelativeLayout) getActivity().findViewById(
				R.id.alltab_layout);
		tabPendingLayout = (RelativeLayout) getActivity().findViewById(
				R.id.pending_layout);
		tabProcessingLayout = (RelativeLayout) getActivity().findViewById(
				R.id.processing_layout);
		tabFinishedLayout = (RelativeLayout) getActivity().findViewById(
				R.id.finished_layout);
		tabClosedLayout = (RelativeLayout) getActivity().findViewById(
				R.id.closed_layout);

		tabAllText = (TextView) getActivity().findViewById(R.id.tabtxtall);
		tabPendingText = (TextView) getActivity().findViewById(
				R.id.tab_txt_pending);
		tabProcessingText = (TextView) getActivity().findViewById(
				R.id.tab_txt_processing);
		tabFinishedText = (TextView) getActivity().findViewById(
				R.id.tab_txt_finished);
		tabClosedText = (TextView) getActivity().findViewById(
				R.id.tab_txt_closed);

		tabAllIndicator = getActivity().findViewById(R.id.tab_indicator_first);
		tabPendingIndicator = getActivity().findViewById(
				R.id.tab_indicator_second);
		tabProcessingIndicator = getActivity().findViewById(
				R.id.tab_indicator_third);
		tabIndicatorFourth = getActivity().findViewById(
				R.id.tab_indicator_fourth);
		tabIndicatorFifth = getActivity().findViewById(R.id.tab_indicator_fifth);

		overlayLayout = (FrameLayout) getActivity().findViewById(
				R.id.overlay_layout);
		emptyLayout = (LinearLayout) getActivity().findViewById(
				R.id.order_manage_empty_layout);
		emptyText = (TextView) getActivity().findViewById(R.id.emptytip_text);
		emptyHintText = (TextView) getActivity().findViewById(R.id.emptytip_hint);
	}

	private void initAdapter() {
		orderAdapter = new OrderManageCustomAdapter(orderList, mainActivity);
		orderListView.setAdapter(orderAdapter);
	}

	private void bindListeners() {
		pullDownListView.setRefreshListioner(this);

		tabAllLayout.setOnClickListener(this);
		tabPendingLayout.setOnClickListener(this);
		tabProcessingLayout.setOnClickListener(this);
		tabFinishedLayout.setOnClickListener(this);
		tabClosedLayout.setOnClickListener(this);
		// The header view that opens the filter popup belongs to the activity, but its clicks come
		// here.
		mainActivity.customOrderLayout.setOnClickListener(this);
		overlayLayout.setOnClickListener(this);

		orderListView
				.setOnItemClickListener(new OrderItemClickListener2(this));
	}

	/**
	 * Clearing the list and notifying the adapter before the request removes the old tab's rows at
	 * once rather than leaving them shown until the reply arrives.
	 */
	final void loadOrders() {
		progressDialog = ProgressDialog.show(getActivity(), "",
				getResources().getString(R.string.msg_loading_waiting), true);
		orderList.clear();
		orderAdapter.notifyDataSetChanged();
		requestOrderList();
	}

	private void requestOrderList() {
		AccountApi.requestOrderManage(mainActivity.loginInfo,  mainActivity.pageIndex, pageSize, tabIndex,
				new OrderManageLoadHandler(OrderManageCustomFragment.this));
	}

	/**
	 * Load-more is turned on only when the last call succeeded and there is more than one page;
	 * for example, with totalCount 8 and pageSize 10 it stays off even when resultCode is 1.
	 */
	final void updateLoadMoreState() {
		if (resultCode != 1) {
			pullDownListView.setMore(false);
		} else {
			pullDownListView.setMore(true);
		}
		if (totalCount <= pageSize) {
			pullDownListView.setMore(false);
		}
	}

	@Override
	public void onRefresh() {
		// 下拉刷新
		if (orderList != null)
			orderList.clear();
		orderAdapter.notifyDataSetChanged();
		// Refresh always goes back to the first page of the current tab.
		mainActivity.pageIndex = 1;
		requestOrderList();
	}

	/**
	 * Shows a blocking progress dialog, then starts a new thread with a runnable that is given
	 * this fragment and the order values.
	 */
	public void startCloseOrder(String orderNo, String projectNo, String orderType) {
		progressDialog = ProgressDialog.show(getActivity(), "",
				getResources().getString(R.string.msg_loading_waiting), true);
		new Thread(new OrderManageRefreshRunnable(
				OrderManageCustomFragment.this, orderNo, projectNo, orderType)).start();
	}

	@Override
	public void onLoadMore() {
		// The shared page counter moves forward before the request, so the next page is fetched
		// for the same tab.
		mainActivity.pageIndex++;
		requestOrderList();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A view can have only one parent, so the cached root is detached from its old container
		// before it is returned again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_order_list_pull,
					null);
		}
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}
		return rootView;
	}
	@Override
	public void onClick(View view) {
		// Every tab case first resets the page to 1, so switching tabs never keeps the page
		// reached in another tab.
		switch (view.getId()) {
		// 打开筛选条件弹出窗口
		case R.id.custom_order_layout:
			// 筛选条件弹出窗口
			if (filterPopup != null && filterPopup.isShowing()) {
				overlayLayout.setVisibility(View.GONE);
				filterPopup.dismiss();
			} else {
				showFilterPopup(view);
			}
			break;
		// 筛选条件点击后显示指定状态的数据
		case R.id.alltab_layout:
			// 全部
			mainActivity.pageIndex = 1;
			tabIndex = 1;

			resetTabStyles();
			tabAllText.setTextColor(Color.parseColor("#fe8d3c"));
			tabAllIndicator.setVisibility(View.VISIBLE);
			loadOrders();
			break;
		case R.id.pending_layout:
			// 待处理
			mainActivity.pageIndex = 1;
			tabIndex = 2;

			resetTabStyles();
			tabPendingText.setTextColor(Color.parseColor("#fe8d3c"));
			tabPendingIndicator.setVisibility(View.VISIBLE);
			loadOrders();
			break;
		case R.id.processing_layout:
			// 处理中
			mainActivity.pageIndex = 1;
			tabIndex = 3;

			resetTabStyles();
			tabProcessingText.setTextColor(Color.parseColor("#fe8d3c"));
			tabProcessingIndicator.setVisibility(View.VISIBLE);
			loadOrders();
			break;
		case R.id.finished_layout:
			// 已完成
			mainActivity.pageIndex = 1;
			tabIndex = 4;

			resetTabStyles();
			tabFinishedText.setTextColor(Color.parseColor("#fe8d3c"));
			tabIndicatorFourth.setVisibility(View.VISIBLE);
			loadOrders();
			break;
		case R.id.closed_layout:
			// 已关闭
			mainActivity.pageIndex = 1;
			tabIndex = 5;

			resetTabStyles();
			tabClosedText.setTextColor(Color.parseColor("#fe8d3c"));
			tabIndicatorFifth.setVisibility(View.VISIBLE);
			loadOrders();
			break;
		case R.id.overlay_layout:
			overlayLayout.setVisibility(View.GONE);
			filterPopup.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The popup is dismissed here so it does not stay showing once the fragment's views are
		// gone.
		if (filterPopup != null && filterPopup.isShowing())
			filterPopup.dismiss();
	}

	/**
	 * Sets every tab to the grey style and hides each indicator, so the caller only has to
	 * highlight the chosen one.
	 */
	private void resetTabStyles() {
		// 重置Tab样式
		tabAllText.setTextColor(Color.parseColor("#535353"));
		tabPendingText.setTextColor(Color.parseColor("#535353"));
		tabProcessingText.setTextColor(Color.parseColor("#535353"));
		tabFinishedText.setTextColor(Color.parseColor("#535353"));
		tabClosedText.setTextColor(Color.parseColor("#535353"));
		tabAllIndicator.setVisibility(View.GONE);
		tabPendingIndicator.setVisibility(View.GONE);
		tabProcessingIndicator.setVisibility(View.GONE);
		tabIndicatorFourth.setVisibility(View.GONE);
		tabIndicatorFifth.setVisibility(View.GONE);
	}
}
