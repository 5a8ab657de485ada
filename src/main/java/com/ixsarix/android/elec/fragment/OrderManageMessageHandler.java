/*
 * Acts on the resultCode already stored in the fragment: 500 and -10 show a generic error, and any
 * other code besides 1 shows statusText. For code 1, what 1 shows or hides the empty layout and
 * updates the load-more state. What 2, which OrderManageRefreshRunnable sends after closing an
 * order, shows statusText as a toast and reloads the orders.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ToastUtils;

class OrderManageMessageHandler extends Handler {

	final OrderManageCustomFragment fragment;

	OrderManageMessageHandler(OrderManageCustomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.progressDialog.dismiss();
		if (fragment.resultCode == 500 || fragment.resultCode == -10) {
			fragment.showTip(fragment.getResources().getString(R.string.error_unknown));
		} else if (fragment.resultCode == 1) {
			if (msg.what == 1) {
				// 成功获取订单数据，更新显示订单列表布局
				if (fragment.orderList != null && fragment.orderList.size() > 0) {
					fragment.emptyLayout.setVisibility(View.GONE);
					// 更新是否有更多数据标志
					fragment.updateLoadMoreState();
				} else {
					fragment.emptyLayout.setVisibility(View.VISIBLE);
				}
			} else if (msg.what == 2) {
				ToastUtils.show(fragment.mainActivity, fragment.statusText);
				fragment.loadOrders();
			}
		} else {
			fragment.showTip(fragment.statusText);
		}
	}

}
