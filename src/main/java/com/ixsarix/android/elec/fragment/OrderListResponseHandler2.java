/*
 * Handles one page of the order-list reply for OrderManagerFragment. On success it parses the map,
 * records employeeNo, remark, resultCode and totalCount, appends any orders to orderList and
 * finishes the pull-down refresh or load-more. It then shows either the list or the empty footer
 * depending on whether orderList has rows. For any code other than 1, it ends both pull indicators
 * and shows remark as a tip.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class OrderListResponseHandler2 extends TextHttpResponseHandler {
	final OrderManagerFragment mOrdermanagerFragment;
	
	OrderListResponseHandler2(OrderManagerFragment orderManagerFragment) {
		mOrdermanagerFragment = orderManagerFragment;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// A network failure still stops both pull indicators so the list does not stay in a
		// loading state. The list contents are not changed.
		mOrdermanagerFragment.progressDialog.dismiss();
		mOrdermanagerFragment.pullDownListView.finishRefresh();
		mOrdermanagerFragment.pullDownListView.finishLoadMore();
		mOrdermanagerFragment.orderAdapter.notifyDataSetChanged();
		mOrdermanagerFragment.showTip(mOrdermanagerFragment.getResources().getString(R.string.network_is_not_connected));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		mOrdermanagerFragment.progressDialog.dismiss();
		try {
			Map<String, Object> resultList = OrderApi.parseOrderList(responseString);
			List<OrderInfo> orders = (List<OrderInfo>) resultList.get("orderList");
			mOrdermanagerFragment.employeeNo = (String) resultList.get("userId");
			mOrdermanagerFragment.remark = (String) resultList.get("remark");
			mOrdermanagerFragment.resultCode = Integer.parseInt(resultList.get("result").toString());
			// A code claimed by handleTimeout returns early, skipping the visibility update and
			// tip below.
			if (mOrdermanagerFragment.handleTimeout(mOrdermanagerFragment.resultCode)) {
				return;
			}
			if (1 == mOrdermanagerFragment.resultCode) {
				// totalCnt is read only on code 1, so other codes keep the previous total.
				mOrdermanagerFragment.totalCount = Integer.parseInt(resultList.get("totalCnt").toString());
				if (orders != null) {
					// Orders are appended rather than replaced, so a refresh must clear orderList
					// before its request.
					mOrdermanagerFragment.orderList.addAll(orders);
				}
				mOrdermanagerFragment.orderAdapter.notifyDataSetChanged();
				mOrdermanagerFragment.pullDownListView.finishRefresh();
				mOrdermanagerFragment.pullDownListView.finishLoadMore();
				// More pages stay enabled while fewer rows than the total are loaded: 20 of 45
				// gives true, 45 of 45 gives false.
				mOrdermanagerFragment.pullDownListView.setMore(mOrdermanagerFragment.orderList.size() < mOrdermanagerFragment.totalCount);
			}
		} catch (HttpHostConnectException e) {
			// Exception codes -10 and 500 fall through to the non-1 branch below, which ends both
			// pull indicators and shows remark.
			mOrdermanagerFragment.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			mOrdermanagerFragment.resultCode = 500;
			e.printStackTrace();
		}
		// Visibility depends only on orderList size, so rows from earlier pages stay visible even
		// when this page failed.
		if (mOrdermanagerFragment.orderList != null&& mOrdermanagerFragment.orderList.size() > 0) {
			mOrdermanagerFragment.footerLayout.setVisibility(View.GONE);
			mOrdermanagerFragment.pullDownListView.setVisibility(View.VISIBLE);
		} else {
			mOrdermanagerFragment.footerLayout.setVisibility(View.VISIBLE);
			mOrdermanagerFragment.pullDownListView.setVisibility(View.GONE);
		}
		System.out.println("订单result"+mOrdermanagerFragment.resultCode);
		if (mOrdermanagerFragment.resultCode != 1) {
			mOrdermanagerFragment.pullDownListView.finishRefresh();
			mOrdermanagerFragment.pullDownListView.finishLoadMore();
			mOrdermanagerFragment.showTip(mOrdermanagerFragment.remark);
		}
    }
}
