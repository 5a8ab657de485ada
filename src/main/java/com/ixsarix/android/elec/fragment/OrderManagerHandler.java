/*
 * Dispatches UI updates for OrderManagerFragment by message code. Code 1 installs a new adapter
 * after a list load and picks the list or the empty footer. Code 2 reports an order action's
 * result and marks the row at operationType on success. Code 3 opens StartXuanJianActivity for
 * selectedOrder when resultCode is 1. Each of these branches dismisses the progress dialog first,
 * and other codes do nothing.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.StartXuanJianActivity;
import com.ixsarix.android.elec.adapter.OrderDetailAdapter;
import com.ixsarix.android.elec.common.ToastUtils;

/**
 * 订单操作UI
 */
class OrderManagerHandler extends Handler {
	final OrderManagerFragment mOrderManagerFragment;
	
	OrderManagerHandler(OrderManagerFragment orderManagerFragment) {
		mOrderManagerFragment = orderManagerFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {// 刷新UI
			mOrderManagerFragment.progressDialog.dismiss();
			// 显示订单列表
			mOrderManagerFragment.orderAdapter = new OrderDetailAdapter(mOrderManagerFragment.orderList, mOrderManagerFragment.activity,
					R.layout.engineering_management_item);
			// The adapter is built before this check but attached only on code 1. Any other code
			// shows the network-not-connected tip.
			if (mOrderManagerFragment.resultCode != 1) {
				ToastUtils.showToast(mOrderManagerFragment.activity, mOrderManagerFragment.getResources().getString(R.string.network_is_not_connected));
			} else {
				mOrderManagerFragment.orderListView.setAdapter(mOrderManagerFragment.orderAdapter);
				// A successful load with no rows is rewritten to code 2, which selects the empty
				// footer below. For example, code 1 with 0 orders ends as 2.
				if (1 == mOrderManagerFragment.resultCode && (mOrderManagerFragment.orderList == null || mOrderManagerFragment.orderList.size() == 0)) {
					mOrderManagerFragment.resultCode = 2;
				}
				if (mOrderManagerFragment.resultCode == 2) {
					mOrderManagerFragment.pullDownListView.setVisibility(View.GONE);
					mOrderManagerFragment.footerLayout.setVisibility(View.VISIBLE);
				} else {
					mOrderManagerFragment.pullDownListView.setVisibility(View.VISIBLE);
				}
				mOrderManagerFragment.updateLoadMoreState();
			}
		} else if (msg.what == 2) {
			mOrderManagerFragment.progressDialog.dismiss();
			ToastUtils.showToast(mOrderManagerFragment.activity, mOrderManagerFragment.resultMessage);
			if (mOrderManagerFragment.resultCode == 1) {
				// Same row update as in OrderActionResponseHandler: the row at index operationType
				// gets status "2", user state "10" and a new state name.
				mOrderManagerFragment.orderList.get(mOrderManagerFragment.operationType).setOrderStatus("2");
				mOrderManagerFragment.orderList.get(mOrderManagerFragment.operationType).setOrderUserState("10");
				mOrderManagerFragment.orderList.get(mOrderManagerFragment.operationType).setOrderUserStateName("处理结果");
				mOrderManagerFragment.orderAdapter.notifyDataSetChanged();
			}
		} else if (msg.what == 3) {
			mOrderManagerFragment.progressDialog.dismiss();
			if (mOrderManagerFragment.resultCode == 1) {
				Intent intent = new Intent(mOrderManagerFragment.activity, StartXuanJianActivity.class);
				
				// selectedOrder must be set before message 3 is sent, since its product and order
				// numbers are passed to the next screen.
				intent.putExtra("productNo", mOrderManagerFragment.selectedOrder.getOrderPNo());
				intent.putExtra("orderNo", mOrderManagerFragment.selectedOrder.getOrderNo());
				mOrderManagerFragment.startActivity(intent);
			}
		}
	}
}
