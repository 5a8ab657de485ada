/*
 * Opens the detail screen for a tapped order in OrderManageCustomFragment's list, choosing the
 * activity by the order's product type string. Types "2", "3", "5", "0" and "4" send orderId,
 * orderNo, cost, date and projectNo, and "4" also sends projectState. Type "6" sends userId,
 * orderDetailId, the position, and orderProductNo in place of projectNo. Any other type, or a null
 * list, does nothing.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.activity.CustomOrderInfoActivity;
import com.ixsarix.android.elec.activity.DwxqCustomOrderInfoActivity;
import com.ixsarix.android.elec.activity.GyxxCustomOrderInfoActivity;
import com.ixsarix.android.elec.activity.PdfxjCustomOrderInfoActivity;
import com.ixsarix.android.elec.activity.SbshCustomOrderInfoActivity;
import com.ixsarix.android.elec.activity.TyfwCustomOrderInfoActivity;
import com.ixsarix.android.elec.domain.OrderInfo;

class OrderItemClickListener2 implements AdapterView.OnItemClickListener {

	final OrderManageCustomFragment fragment;

	OrderItemClickListener2(OrderManageCustomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (fragment.orderList != null) {
			// The item is looked up by the id argument cast to int, so the adapter's item ids must
			// equal the indexes into orderList.
			OrderInfo o = (OrderInfo) fragment.orderList.get((int) id);
			if (o.getProductType().equals("2")) {
				// 跳转到工单详情
				Intent i = new Intent(fragment.mainActivity, CustomOrderInfoActivity.class);
				i.putExtra("orderId", o.getOrderId());
				i.putExtra("orderNo", o.getOrderNo());
				i.putExtra("cost", o.getOrderCost());
				i.putExtra("date", o.getReleaseDate());
				i.putExtra("projectNo", o.getOrderPNo());
				fragment.startActivity(i);
			} else if (o.getProductType().equals("3")) {
				// 跳转到工单详情
				Intent i = new Intent(fragment.mainActivity, TyfwCustomOrderInfoActivity.class);
				i.putExtra("orderId", o.getOrderId());
				i.putExtra("orderNo", o.getOrderNo());
				i.putExtra("cost", o.getOrderCost());
				i.putExtra("date", o.getReleaseDate());
				i.putExtra("projectNo", o.getOrderPNo());
				fragment.startActivity(i);
			} else if (o.getProductType().equals("5")) {
				// 跳转到工单详情
				Intent i = new Intent(fragment.mainActivity, PdfxjCustomOrderInfoActivity.class);
				i.putExtra("orderId", o.getOrderId());
				i.putExtra("orderNo", o.getOrderNo());
				i.putExtra("cost", o.getOrderCost());
				i.putExtra("date", o.getReleaseDate());
				i.putExtra("projectNo", o.getOrderPNo());
				fragment.startActivity(i);
			} else if (o.getProductType().equals("0")) {
				// 跳转到工单详情
				Intent i = new Intent(fragment.mainActivity, DwxqCustomOrderInfoActivity.class);
				i.putExtra("orderId", o.getOrderId());
				i.putExtra("orderNo", o.getOrderNo());
				i.putExtra("cost", o.getOrderCost());
				i.putExtra("date", o.getReleaseDate());
				i.putExtra("projectNo", o.getOrderPNo());
				fragment.startActivity(i);
			} else if (o.getProductType().equals("6")) {
				// 跳转到工单详情
				Intent i = new Intent(fragment.mainActivity, SbshCustomOrderInfoActivity.class);
				// employeeNo is set by OrderManageLoadHandler from the userId of a successful
				// load.
				i.putExtra("userId", fragment.employeeNo);
				i.putExtra("orderId", o.getOrderId());
				i.putExtra("orderDetailId", o.getOrderDetailId());
				i.putExtra("orderNo", o.getOrderNo());
				// The position is sent as the id's string form, so id 7 becomes "7".
				i.putExtra("position", String.valueOf(id));
				i.putExtra("cost", o.getOrderCost());
				i.putExtra("date", o.getReleaseDate());
				i.putExtra("orderProductNo", o.getOrderPNo());
				fragment.startActivity(i);
			} else if (o.getProductType().equals("4")) {
				// 跳转到工单详情
				Intent i = new Intent(fragment.mainActivity, GyxxCustomOrderInfoActivity.class);
				i.putExtra("orderId", o.getOrderId());
				i.putExtra("orderNo", o.getOrderNo());
				i.putExtra("cost", o.getOrderCost());
				i.putExtra("date", o.getReleaseDate());
				i.putExtra("projectNo", o.getOrderPNo());
				// projectState is converted with toString, so it must be non-null for type "4"
				// orders.
				i.putExtra("projectState", o.getProjectState().toString());
				fragment.startActivity(i);
			}
		}
	}
}
