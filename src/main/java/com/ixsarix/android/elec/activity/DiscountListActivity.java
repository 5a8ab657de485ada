/*
 * Lists the user's coupons in a pull-down list with refresh and load-more. Three request methods
 * share one response handler and differ only in the tag they set first: 1 for the first page, 2
 * for refresh and 3 for the next page. Each sends the current pageSize and pageIndex, so any
 * change to pageIndex must happen before the call. Refresh and load-more reach those methods
 * through tasks posted with a 1500 ms delay. updateMoreState turns pageState and totalCount into
 * the list's "more" indicator.
 */
package com.ixsarix.android.elec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.DisCountAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.DisCount;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

/**
 * 优惠券
 */
public class DiscountListActivity extends BaseActivity implements
		RefreshListener {

	/**
	 * 返回按钮
	 */
	private LinearLayout backLayout;
	private TextView titleView;
	PullDownListView pullDownList;
	ListView listView;
	private LoginInfo loginInfo;
	LoadingHelper loader;
	List<DisCount> discountList;
	/**
	 * Paging state from the coupon response; see updateMoreState.
	 */
	int pageState;
	DisCountAdapter discountAdapter;

	private Handler handler = new Handler();

	/**
	 * 初始化界面控件
	 */
	private void initViews() {

		backLayout = (LinearLayout) this.findViewById(R.id.titleLeftContainer);
		titleView = (TextView) this.findViewById(R.id.titleText);
		titleView.setText("优惠券");
		pullDownList = (PullDownListView) this.findViewById(R.id.pullDownList);
		pullDownList.setRefreshListioner(this);
		listView = pullDownList.listView;

	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(new DiscountListBackListener(this));
	}

	/**
	 * Ten coupons per request, starting at page 1; totalCount stays 0 until a response sets it.
	 */
	int pageSize = 10;
	int pageIndex = 1;
	int totalCount = 0;

	private void loadFirstPage() {
		// The tag is set just before the shared handler is reused; overlapping requests would
		// overwrite each other's tag.
		responseHandler.setTag(1);
		AccountApi.requestMyCoupons(loginInfo, pageSize, pageIndex,
				responseHandler);
	}

	final void refreshList() {
		responseHandler.setTag(2);
		AccountApi.requestMyCoupons(loginInfo, pageSize, pageIndex,
				responseHandler);
	}

	final void loadNextPage() {
		responseHandler.setTag(3);
		AccountApi.requestMyCoupons(loginInfo, pageSize, pageIndex,
				responseHandler);

	}

	// 请求头结果，通用
	private final TextHttpResponseHandler responseHandler = new DiscountListResponseHandler(
			this);

	/**
	 * Example: pageState 1 with totalCount 8 first enables "more", then disables it because 8 <=
	 * 10. With totalCount 25 it stays enabled.
	 */
	final void updateMoreState() {
		// pageState 为 1 时表示还有更多数据
		if (pageState != 1) {
			pullDownList.setMore(false);
		} else {
			pullDownList.setMore(true);
		}
		if (totalCount <= pageSize) {
			pullDownList.setMore(false);
		}
	}

	/**
	 * 刷新列表
	 */
	@Override
	public void onRefresh() {
		// 获取最新数据
		handler.postDelayed(new DiscountListRefreshTask(this), 1500);

	}

	@Override
	public void onLoadMore() {

		// 载入更多的数据
		handler.postDelayed(new DiscountListLoadMoreTask(this), 1500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.discount_list);

		ActivityHelper.addActivity(this);

		this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);

		this.loader = LoadingHelper.getInstance(this);
		this.loader.setMode(-2);

		this.initViews();

		this.bindListeners();

		this.loadFirstPage();

	}
}
