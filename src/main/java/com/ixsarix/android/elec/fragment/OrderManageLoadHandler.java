/*
 * Applies the custom order list response to OrderManageCustomFragment. Both callbacks dismiss the
 * progress dialog and end refresh and load-more first. On result code 1 it saves userId as
 * employeeNo, appends the orders, shows or hides the empty layout and updates the has-more flag.
 * Other codes show the server message.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class OrderManageLoadHandler extends TextHttpResponseHandler {

	final OrderManageCustomFragment fragment;

	OrderManageLoadHandler(OrderManageCustomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		fragment.progressDialog.dismiss();

		fragment.pullDownListView.stopRefresh();// 一定要调用这个方法，否则无法加载更多
		fragment.pullDownListView.stopLoadMore();
		// 网络请求失败，也更新列表界面（主要是页脚的变化）
		fragment.orderAdapter.notifyDataSetChanged();
		fragment.showTip(fragment.getResources().getString(R.string.error_unknown));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		fragment.progressDialog.dismiss();

		// 无论加载失败或成功请求，一定要更新列表状态
		fragment.pullDownListView.stopRefresh();
		fragment.pullDownListView.stopLoadMore();
		Map<String, Object> resultMap = AccountApi.parseCustomOrders(responseString);
		// 响应状态码
		fragment.resultCode = (Integer) resultMap.get("rs");
		// A true timeout result returns before the adapter is notified.
		if (fragment.handleTimeout(fragment.resultCode))
			return;
		fragment.statusText = (String) resultMap.get("msg");
		// 状态码为1，才需要处理数据逻辑，否则只显示提示信息
		if (fragment.resultCode == 1) {
			fragment.employeeNo = (String) resultMap.get("userId");
			// 订单信息列表
			List<OrderInfo> list = (List<OrderInfo>) resultMap.get("orderInfoList");
			fragment.totalCount = (Integer) resultMap.get("total");
			// An empty response shows the empty layout even when earlier loads already filled
			// orderList.
			if (list == null || list.size() <= 0) {
				// 无数据时，显示提示用布局
				fragment.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				// 隐藏提示空数据的布局，并加入订单数据
				fragment.emptyLayout.setVisibility(View.GONE);
				// 加入列表
				fragment.orderList.addAll(list);
			}
			// For example, 40 held of 45 total keeps loading more enabled.
			fragment.pullDownListView.setMore(fragment.orderList.size() < fragment.totalCount);
		} else {
			fragment.showTip(fragment.statusText);
		}
		// 更新显示列表数据
		fragment.orderAdapter.notifyDataSetChanged();
	}

}
