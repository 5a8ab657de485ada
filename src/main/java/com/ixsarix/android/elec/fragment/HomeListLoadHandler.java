/*
 * Handles the home order list response for HomeListFragment, writing parsed values into the
 * fragment's shared fields and refreshing its views. On failure it ends the pull list's refresh
 * and load-more states and shows a generic error tip. On success it appends the orders and
 * switches between the list and footer layouts. Only when the result code is 1 does it also match
 * the duty button and duty service to mainActivity.isOnline and fill in the order counts.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.UserOrder;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * <b>功能描述：</b>首页列表数据加载处理器<br>
 */
class HomeListLoadHandler extends TextHttpResponseHandler {
	final HomeListFragment fragment;

	HomeListLoadHandler(HomeListFragment f) {
		fragment = f;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		fragment.progressDialog.dismiss();
		fragment.pullDownList.stopRefresh();// 一定要调用这个方法，否则无法加载更多
		fragment.pullDownList.stopLoadMore();
		fragment.orderAdapter.notifyDataSetChanged();
		fragment.showTip(fragment.getResources().getString(R.string.error_unknown));

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		fragment.progressDialog.dismiss();
		try {
			Map<String, Object> resultMap = AccountApi.parseHomeOrders(responseString);
			fragment.resultCode = (Integer) resultMap.get("rs");
			// When handleTimeout returns true the handler returns at once, skipping the layout
			// switch and any tip.
			if (fragment.handleTimeout(fragment.resultCode))
				return;
			fragment.statusMessage = (String) resultMap.get("msg");
			// 查询工单
			fragment.userOrder = (UserOrder) resultMap.get("userOrder");
			// 订单信息列表
			List<OrderInfo> list = (List<OrderInfo>) resultMap.get("orderInfoList");
			// Loading more stays on while the list holds fewer orders than totalCount: 20 of 35
			// keeps it on, and 35 of 35 turns it off.
			fragment.totalCount = (Integer) resultMap.get("total");
			// Orders are appended rather than replaced, so successive responses accumulate; a null
			// list adds nothing.
			if (list != null) {
				// 加入列表
				fragment.orderList.addAll(list);
			}

			fragment.pullDownList.stopRefresh();// 一定要调用这个方法，否则无法加载更多
			fragment.pullDownList.stopLoadMore();
			// 更新设置是否有更多数据标志
			fragment.pullDownList.setMore(fragment.orderList.size() < fragment.totalCount);
			// 更新显示列表数据
			fragment.orderAdapter.notifyDataSetChanged();
		} catch (HttpHostConnectException e) {
			// A connection failure becomes -10 and any other exception becomes 500. Neither is 1,
			// so the code below shows statusMessage as a tip.
			fragment.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			fragment.resultCode = 500;
			fragment.pullDownList.stopRefresh();
			fragment.pullDownList.stopLoadMore();
			e.printStackTrace();
		}

		// 根据是否有订单数据，切换显示订单列表布局
		if (fragment.orderList != null && fragment.orderList.size() > 0) {
			fragment.footerLayout.setVisibility(View.GONE);
			fragment.pullDownList.setVisibility(View.VISIBLE);
		} else {
			fragment.footerLayout.setVisibility(View.VISIBLE);
			fragment.pullDownList.setVisibility(View.GONE);
		}

		if (fragment.resultCode != 1) {
			fragment.showTip(fragment.statusMessage);
		} else {
			// 更新值班按钮
			if (fragment.mainActivity.isOnline == 1) {
				// 启动值班服务
				fragment.dutyButton.setBackgroundResource(R.drawable.onduty);
				fragment.mainActivity.startService(fragment.mainActivity.serviceIntent);
			} else {
				// 停止值班服务
				fragment.dutyButton.setBackgroundResource(R.drawable.offduty);
				fragment.mainActivity.stopService(fragment.mainActivity.serviceIntent);
			}

			// 有工单信息才显示接单量，总抢单等
			if (fragment.userOrder != null) {
				// 显示订单数目
				fragment.acceptCountText.setText(fragment.userOrder.getOrderAcceptCnt());
				fragment.totalBusText.setText(fragment.userOrder.getTotalBusCnt());
				// An empty online total shows 0; any other value must parse as an integer before
				// formatHours formats it.
				if (!StringUtils.isEmpty(fragment.userOrder.getTotalOnLine()))
					fragment.onlineTimeText.setText(fragment.formatHours(Integer.parseInt(fragment.userOrder
							.getTotalOnLine())));
				else
					fragment.onlineTimeText.setText("0");
			}
		}
	}
}
