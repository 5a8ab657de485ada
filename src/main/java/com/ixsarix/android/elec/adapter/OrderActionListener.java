/*
 * Handles the action button of an order row built by OrderDetailAdapter. On a click it finds the
 * OrderManagerFragment under the tag "fragmentName" in the hosting FragmentMainActivity, which the
 * adapter's context must be. Action 1 calls a fragment method chosen by product type. Action 2
 * opens a result screen chosen by product type with request code 201, passing the order numbers,
 * the product type, the fragment's employee number and the row position.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.ProcessResultActivity;
import com.ixsarix.android.elec.activity.ProcessResultGfActivity;
import com.ixsarix.android.elec.activity.StartXuanJianActivity;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.fragment.OrderManagerFragment;

/**
 * 订单详情操作监听(派单，抢单：已到达，处理结果，开始巡线)
 * 
 */
class OrderActionListener implements OnClickListener {

	final OrderDetailAdapter adapter;
	OrderInfo order;
	/**
	 * 1 means the arrival step and 2 the result step; any other value does nothing.
	 */
	int action;
	/**
	 * Row index passed on to the fragment calls and to the result screen as "index".
	 */
	int position;

	public OrderActionListener(OrderDetailAdapter adapter, OrderInfo order, int action, int position) {
		this.adapter = adapter;
		this.order = order;
		this.action = action;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		FragmentMainActivity activity = (FragmentMainActivity) adapter.context;
		OrderManagerFragment fragment = (OrderManagerFragment) activity.getSupportFragmentManager().findFragmentByTag(
				"fragmentName");
		// Example: product type "2" with action 1 calls acceptOrder. Type "0" first requires order
		// status "2" and otherwise only shows a toast. Types not listed do nothing.
		if (action == 1) {

			// 到达
			if ("0".equals(order.getProductType())) {
				// 是否有人接单
				if (!"2".equals(order.getOrderStatus())) {
					ToastUtils.show(activity, "还有人未接单，请稍后操作！");
					return;
				}

				fragment.grabOrder(order.getOrderNo(), position);

			} else if ("2".equals(order.getProductType())) {
				fragment.acceptOrder(order, position);
			} else if ("3".equals(order.getProductType())) {
				fragment.refuseOrder(order, position);
			} else if ("5".equals(order.getProductType())) {
				fragment.processOrder(order, position);

			} else if ("6".equals(order.getProductType())) {
				fragment.completeOrder(order, position);
			} else if ("4".equals(order.getProductType())) {
				fragment.updateOrderStatus(order, position);

			}

		} else if (action == 2) {

			// 结果
			Intent intent = new Intent();

			// Types 2, 3, 5 and 6 share ProcessResultGfActivity and type 4 opens
			// StartXuanJianActivity. Other types set no target class.
			if ("0".equals(order.getProductType())) {
				intent.setClass(adapter.context, ProcessResultActivity.class);
			} else if ("2".equals(order.getProductType())) {
				intent.setClass(adapter.context, ProcessResultGfActivity.class);
			} else if ("3".equals(order.getProductType())) {
				intent.setClass(adapter.context, ProcessResultGfActivity.class);
			} else if ("5".equals(order.getProductType())) {
				intent.setClass(adapter.context, ProcessResultGfActivity.class);
			} else if ("6".equals(order.getProductType())) {
				intent.setClass(adapter.context, ProcessResultGfActivity.class);
			} else if ("4".equals(order.getProductType())) {
				intent.setClass(adapter.context, StartXuanJianActivity.class);
			}

			intent.putExtra("orderNo", order.getOrderNo());
			intent.putExtra("productNo", order.getOrderPNo());
			intent.putExtra("productType", order.getProductType());

			// Reads the employee number from the fragment found by tag, so that fragment must be
			// attached under "fragmentName".
			intent.putExtra("userId", fragment.getEmployeeNo());

			intent.putExtra("index", position);
			// Request code 201 identifies this launch in the activity's result callback.
			activity.startActivityForResult(intent, 201);
		}
	}

}
